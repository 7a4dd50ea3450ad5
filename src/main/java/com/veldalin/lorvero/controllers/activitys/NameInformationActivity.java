/*
 * Collects the naming options and hands off to the name list. The word count and gender boxes
 * share one select-source popup and are told apart by an action code, while birth city and birth
 * date each open their own dialog. Each choice is written to the option manager as its label is
 * updated. On start, every label is refilled from the option manager's current options.
 */
package com.veldalin.lorvero.controllers.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.cores.configs.NameOptionConfig;
import com.veldalin.lorvero.decorates.DecorateFactory;
import com.veldalin.lorvero.decorates.SelectItem;
import com.veldalin.lorvero.decorates.interfaces.ISelectSource;
import com.veldalin.lorvero.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.lorvero.dialogs.SelectBirthDayDialog;
import com.veldalin.lorvero.dialogs.SelectRegionDialog;
import com.veldalin.lorvero.dialogs.listeners.OnBirthDateTimeListener;
import com.veldalin.lorvero.dialogs.listeners.OnRegionListener;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.managers.main.interfaces.ISelectSourceManager;
import com.veldalin.lorvero.models.RegionGroupModel;
import com.veldalin.lorvero.models.RegionModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

import java.util.Calendar;

/**
 * Form for the naming inputs: word count, gender, birth city, birth date and time, and surname.
 * Every change is saved right away through nameOptionManager. The Named button goes on only when
 * checkLorveroSimple returns no error.
 */
public class NameInformationActivity extends BaseActivity {

    @SNInjectElement(id = R.id.viewWordCountBox)
    SNElement viewWordCountBox;

    @SNInjectElement(id = R.id.tvWordCountText)
    SNElement tvWordCountText;

    @SNInjectElement(id = R.id.viewGenderBox)
    SNElement viewGenderBox;

    @SNInjectElement(id = R.id.tvGenderText)
    SNElement tvGenderText;

    @SNInjectElement(id = R.id.viewBirthCityBox)
    SNElement viewBirthCityBox;

    @SNInjectElement(id = R.id.tvBirthCityText)
    SNElement tvBirthCityText;

    @SNInjectElement(id = R.id.viewBirthdayTimeBox)
    SNElement viewBirthdayTimeBox;

    @SNInjectElement(id = R.id.tvBirthdayTimeText)
    SNElement tvBirthdayTimeText;

    @SNInjectElement(id = R.id.btnNamed)
    SNElement btnNamed;

    @SNInjectElement(id = R.id.editText)
    SNElement editText;


    /**
     * Action codes passed to selectSource.show and returned in onSelected; they only need to
     * differ from each other, since the one shared listener picks the save and the label update by
     * this value.
     */
    static final int SELECT_SOURCE_ACTION_GENDER=0;
    static final int SELECT_SOURCE_ACTION_WORD_COUNT=2;

    INameOptionManager nameOptionManager;
    ISelectSourceManager selectSourceManager;
    /**
     * One popup shared by the word count and gender boxes.
     */
    ISelectSource selectSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $.contentView(R.layout.activity_name_information);
        init();
    }

    /**
     * Only defers to the base class, so labels are filled once in init and not again on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    void init(){
        initNavBar();
        // Managers are created before events and views because both read from them; initEvents
        // runs before initViews, so the surname watcher is already attached when
        // updateFirstnameText fills the field.
        initManager();
        initEvents();
        initViews();
        loadBaiduAD();
    }

    void initNavBar(){
        showNavBar();
        navTitleBar.showNavTitle("周易起名");
        navTitleBar.showNavRightText("推荐", new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                startActivityAnimate(TuiJanActivity.class);
            }
        });
    }
    void initManager(){
        nameOptionManager= ManagerFactory.instance($).createNameOptionManager();
        selectSourceManager=ManagerFactory.instance($).createSelectSourceManager();
        selectSource= DecorateFactory.instance($).createSelectSource();

    }
    /**
     * Each update reads the current option from nameOptionManager, so the form shows whatever was
     * saved before the screen opened.
     */
    void initViews(){
        updateWordText();
        updateGenderText();
        updateBirthCityText();
        updateBirthText();
        updateFirstnameText();
    }
    void initEvents(){


        editText.textChanged(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Every edit, including each keystroke, saves the whole current field text as the
               // surname.
               saveFirstname(editText.text());
            }
        });
        selectSource.setOnSelected(new OnSourceSelectedListener() {
            @Override
            public void onSelected(int action, int errorCode, SelectItem item) {
                // The error code is not checked, and any action other than the two known codes is
                // ignored.
                if(action==SELECT_SOURCE_ACTION_WORD_COUNT){
                    // Save first, then refresh the label from the manager, so the label shows what
                    // was stored rather than the raw item.
                    saveWordCount(item.getValueInt());
                    updateWordText();
                }else if(action==SELECT_SOURCE_ACTION_GENDER){
                    saveGender(item.getValueInt());
                    updateGenderText();
                }
            }
        });
        viewWordCountBox.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                selectSource.show(SELECT_SOURCE_ACTION_WORD_COUNT,selectSourceManager.getWordCountSource());
            }
        });
        viewGenderBox.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                selectSource.show(SELECT_SOURCE_ACTION_GENDER,selectSourceManager.getSexSource());
            }
        });
        viewBirthCityBox.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                SelectRegionDialog dialogRegion=new SelectRegionDialog( $.getContext());
                RegionGroupModel groupModel= nameOptionManager.getNameOption().getRegionGroup();
                // With no saved region group the dialog opens on its own defaults; otherwise it
                // starts on the saved country, province and city.
                if(groupModel!=null){
                    dialogRegion.setData(groupModel.getContry(),groupModel.getProvince(),groupModel.getCity());
                }
                dialogRegion.setOnSelectRegionListener(new OnRegionListener() {
                    @Override
                    public void onClick(RegionModel contry, RegionModel province, RegionModel city) {
                        // The label is set from the picked city directly, while a new group
                        // holding all three levels replaces the saved one.
                        tvBirthCityText.text(city.getName());
                        RegionGroupModel groupModel=new RegionGroupModel($);
                        groupModel.setCity(city);
                        groupModel.setContry(contry);
                        groupModel.setProvince(province);
                        saveBirthCity(groupModel);
                    }
                });
                dialogRegion.show();
            }
        });
        viewBirthdayTimeBox.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                SelectBirthDayDialog dialog=new SelectBirthDayDialog($.getContext());
                dialog.setBirthDateTimeListener(new OnBirthDateTimeListener() {
                    @Override
                    public void onClick(Calendar date, boolean isLunar) {
                        // One picked Calendar is stored as separate date and time strings; the
                        // isLunar flag is not kept.
                        tvBirthdayTimeText.text($.util.dateToString(date,"yyyy-MM-dd HH:mm"));
                        saveBirthday($.util.dateToString(date,NameOptionConfig.DATE_FORMAT_TYPE));
                        saveBirthdayTime($.util.dateToString(date,NameOptionConfig.TIME_FORMAT_TYPE));
                    }
                });
                // The dialog is preset with the saved birth date and time before it is shown.
                dialog.setDatetime(nameOptionManager.getNameOption().getBirthDatetime());
                dialog.show();
            }
        });

        btnNamed.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement element) {
                // A non-null return is a user-facing message and is shown as a toast instead of
                // navigating.
                String err= nameOptionManager.checkLorveroSimple();
                if(err==null){
                    startActivityAnimate(NameListActivity.class);
                }else{
                    toast(err);
                }
            }
        });
    }

    void saveWordCount(int wordCount){
        nameOptionManager.saveCount(wordCount);
    }
    void updateWordText(){
        // The label text comes from the word count source item that matches the stored count, so
        // the stored value must be one of that source's values.
        tvWordCountText.text(selectSourceManager.getWordCountItemByValue(nameOptionManager.getNameOption().getCount()).getText());
    }
    void saveGender(int gender){
        nameOptionManager.saveGender(gender);
    }
    void updateGenderText(){
        // Same lookup as the word count label, done against the gender source.
        tvGenderText.text(selectSourceManager.getSexItemByValue(nameOptionManager.getNameOption().getGender()).getText());
    }
    void saveBirthCity(RegionGroupModel groupModel){
        nameOptionManager.saveRegionGroup(groupModel);
    }
    void updateBirthCityText(){
        // On start only the city name is shown, matching what the region dialog puts in the label
        // after a pick.
        tvBirthCityText.text(nameOptionManager.getNameOption().getCity());
    }
    void saveBirthday(String date){
        nameOptionManager.saveBirthDay(date);
    }
    void saveBirthdayTime(String time){
        nameOptionManager.saveBirthTime(time);
    }
    void updateBirthText(){
        // Stored date and time are joined with two spaces; their formats come from
        // NameOptionConfig, so this text can differ from the yyyy-MM-dd HH:mm text shown right
        // after a pick.
        tvBirthdayTimeText.text(nameOptionManager.getNameOption().getBirthday()+"  "+ nameOptionManager.getNameOption().getBirthtime());
    }
    void saveFirstname(String fname){
        nameOptionManager.saveFirstName(fname);
    }
    void updateFirstnameText(){
        editText.text(nameOptionManager.getNameOption().getFirstName());
    }
}
