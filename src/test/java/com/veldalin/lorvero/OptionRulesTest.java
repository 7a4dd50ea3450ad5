/*
 * Checks the rules of the name-option manager and of the select-source manager. options() asks
 * ManagerFactory for a new manager on each call, yet values saved through one manager are read
 * back through another. So the assertions expect saved options to outlive the manager object that
 * wrote them. Save methods return null when they accept a value and an error message when they
 * refuse it.
 */
package com.veldalin.lorvero;

import com.veldalin.lorvero.decorates.SelectItem;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.managers.main.interfaces.ISelectSourceManager;
import com.veldalin.lorvero.models.NameDetailTabModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OptionRulesTest extends AppTestBase {

    INameOptionManager options() {
        return ManagerFactory.instance(app()).createNameOptionManager();
    }

    /**
     * The saved options as a map keyed by field names such as FirstName, Bihua1 and Zi2.
     */
    HashMap<String, String> body() {
        return options().getNameOption().toBody();
    }

    @Test
    public void surnameTakesOneOrTwoChineseCharacters() {
        // One accepted save fills both FatherFirstName and FirstName. "abc" and a three-character
        // surname are refused and leave "欧阳" stored, while an empty string is accepted and clears
        // the field.
        assertNull(options().saveFirstName("欧阳"));
        assertEquals("欧阳", body().get("FatherFirstName"));
        assertEquals("姓氏须为一到两个汉字", options().saveFirstName("abc"));
        assertEquals("姓氏须为一到两个汉字", options().saveFirstName("司马相"));
        assertEquals("欧阳", body().get("FirstName"));
        assertNull(options().saveFirstName(""));
        assertEquals("", body().get("FirstName"));
    }

    @Test
    public void strokesTakeAWholeNumberNotBelowZero() {
        // Negative and non-numeric text are refused, and so is an empty string. "007" is accepted
        // and stored as "7", so the text is read as an integer rather than kept as typed.
        assertEquals("笔画须为不小于0的整数", options().saveBihua1("-1"));
        assertEquals("笔画须为不小于0的整数", options().saveBihua1("x"));
        assertEquals("笔画须为不小于0的整数", options().saveBihua2(""));
        assertNull(options().saveBihua1("007"));
        assertEquals("7", body().get("Bihua1"));
    }

    @Test
    public void twinsCharacterGoesToTheSlotOfCountAndMode() {
        // Count 1 puts the character in Zi1, and count 2 with mode 2 puts it in Zi2 and empties
        // Zi1. Two characters are refused, and count 3 gives the unknown-type message with Zi2
        // left as it was.
        options().saveCount(1);
        assertNull(options().saveShuangbaoXianding("文"));
        assertEquals("文", body().get("Zi1"));
        options().saveCount(2);
        options().saveTwinsMode(2);
        assertNull(options().saveShuangbaoXianding("武"));
        assertEquals("", body().get("Zi1"));
        assertEquals("武", body().get("Zi2"));
        assertEquals("请输入一个汉字", options().saveShuangbaoXianding("文武"));
        options().saveCount(3);
        assertEquals("未知类型", options().saveShuangbaoXianding("文"));
        assertEquals("武", body().get("Zi2"));
    }

    @Test
    public void baguaDetailHasNameBaguaAndAnUnselectableShareTab() {
        // Type 0 gives three tabs: the first selected, a type-2 tab not selected, and a type-1000
        // tab whose isAllowSelected is false. Type 10 gives no tabs.
        ArrayList<NameDetailTabModel> tabs = options().getNameDetailTabs(0);
        assertEquals(3, tabs.size());
        assertEquals("姓名详解", tabs.get(0).getTitle());
        assertTrue(tabs.get(0).isSelected());
        assertEquals(2, tabs.get(1).getType());
        assertFalse(tabs.get(1).isSelected());
        assertEquals(1000, tabs.get(2).getType());
        assertFalse(tabs.get(2).isAllowSelected());
        assertTrue(options().getNameDetailTabs(10).isEmpty());
    }

    @Test
    public void sourcesSelectDefaultsAndJoinTheirItems() {
        ISelectSourceManager sources = ManagerFactory.instance(app()).createSelectSourceManager();
        // "1,2" selects both word counts, joined with commas both as text and as values. "1, 2"
        // selects only "1", because " 2" with its space matches no value.
        ArrayList<SelectItem> counts = sources.getWordCountSource("1,2");
        assertEquals(2, sources.getSelectedSource(counts).size());
        assertEquals("单字,双字", sources.textToString(sources.getSelectedSource(counts)));
        assertEquals("1,2", sources.valueToString(sources.getSelectedSource(counts)));
        counts = sources.getWordCountSource("1, 2");
        assertEquals("1", sources.valueToString(sources.getSelectedSource(counts)));
        assertEquals("不限", sources.unlimited(sources.valueToString(sources.getSelectedSource(sources.getWordCountSource()))));
        assertEquals("女孩", sources.getSexItemByValue(0).getText());
        assertNull(sources.getItemByValue(sources.getSexSource(), "2"));

        // A look-up by value keeps what is selected.
        counts = sources.getWordCountSource("2");
        assertEquals("单字", sources.getWordCountItemByValue(1).getText());
        assertEquals("2", sources.valueToString(sources.getSelectedSource(counts)));
        ArrayList<SelectItem> genders = sources.getSexSource("1");
        sources.getSexItemByValue(0);
        assertEquals("1", sources.valueToString(sources.getSelectedSource(genders)));
    }

    @Test
    public void simplifiedChineseWithItsScriptGetsTheSimplifiedData() {
        // The default locale is shared by the whole JVM, so it is put back in finally for the
        // tests that run after this one.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN"));
            assertEquals("", options().getNameOptionLang());
            assertEquals("etc/templates/", ManagerFactory.instance(app()).createAppManager().getTemplatesPath());
            // Only the script changes, from Hans to Hant, while the region stays CN, yet the
            // suffix becomes "tw". So the script, not the region, picks the data.
            Locale.setDefault(Locale.forLanguageTag("zh-Hant-CN"));
            assertEquals("tw", options().getNameOptionLang());
        } finally {
            Locale.setDefault(before);
        }
    }
}
