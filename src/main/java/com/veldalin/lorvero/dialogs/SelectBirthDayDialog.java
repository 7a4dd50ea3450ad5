/*
 * Presents a birth date-and-time picker with five wheels (year, month, day, hour, minute) and a
 * radio group that switches the date wheels between solar and lunar reckoning. Callers preset
 * values with setDate, setTime or setDatetime and choose the mode with setisLunar before the
 * dialog is shown, because onCreate reads those fields to build the wheels. Each wheel's change
 * listener writes the pick into the current* ints and select* strings, then rebuilds the wheels
 * below it from bounds held in the shared month and day fields, which setYear, setMonth, calDays
 * and calLunar fill. Lunar picks are turned into solar dates through CalendarTools. The confirm
 * button hands the result to whichever of the three listeners are set.
 */
package com.veldalin.lorvero.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.cores.CalendarTools;
import com.veldalin.lorvero.cores.Lunar;
import com.veldalin.lorvero.dialogs.adapters.SelectStringItemAdapter;
import com.veldalin.lorvero.dialogs.listeners.OnBirthDateListener;
import com.veldalin.lorvero.dialogs.listeners.OnBirthDateTimeListener;
import com.veldalin.lorvero.dialogs.listeners.OnBirthTimeListener;
import com.sn.controlers.wheel.views.OnWheelChangedListener;
import com.sn.controlers.wheel.views.OnWheelScrollListener;
import com.sn.controlers.wheel.views.WheelView;
import com.sn.dialog.SNDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Handles clicks itself through onClick; only the confirm and cancel views act there.
 */
public class SelectBirthDayDialog extends SNDialog implements View.OnClickListener {
    /**
     * Labels for the twelve lunar months, indexed by month number minus one; initLunarMonths lists
     * them and builds the leap-month entry by putting "闰" in front of one.
     */
    static final String []chineseNumber = new String[]{"正","二","三","四","五","六","七","八","九","十","冬","腊"};

    /**
     * Kept because the wheel listeners build new adapters after onCreate has returned.
     */
    private Context context;
    /** view data */
    private ArrayList<String> arry_years = new ArrayList<>();
    private ArrayList<String> arry_months = new ArrayList<>();
    private ArrayList<String> arry_days = new ArrayList<>();
    private ArrayList<String> arry_hours = new ArrayList<>();
    private ArrayList<String> arry_minutes = new ArrayList<>();
    /**
     * Label of the last lunar month picked on the month wheel since lunar mode was chosen, without
     * the month suffix. containRun checks it for the "闰" prefix.
     */
    private String curIsRun ="";
    /**
     * Rows shown at once on every wheel.
     */
    private int visibleItems = 7;
    /**
     * Starts at this year through the field initializer; setDate and initData overwrite it before
     * onCreate builds the wheels.
     */
    private int currentYear = getYear();
    /**
     * In solar mode a month from 1 to 12; in lunar mode the lunar month number, where a leap month
     * shares its base month's number and curIsRun or initMonthisRun marks it as leap.
     */
    private int currentMonth = 1;
    /**
     * Day of the month, set to the day wheel's index plus one.
     */
    private int currentDay = 1;
    private int currentHour = 0;
    private int currentMinute = 0;
    /**
     * Sizes in scaled pixels, as TextView.setTextSize(float) takes them, for the highlighted item
     * and for all others.
     */
    private int maxTextSize = 16;
    private int minTextSize = 10;
    /**
     * Bottom entry of both year lists, which run down to and include it.
     */
    private int minYear = 1900;
    /**
     * Added to this year (solar) or to lunar's year (lunar) to get the top entry, index 0, of the
     * year wheel.
     */
    private int maxYear = 10;
    /**
     * Suffixes passed to the adapters and stripped from item text before Integer.parseInt.
     */
    private String showYear = "年";
    private String showMonth = "月";
    private String showDay = "日";
    private String showHour = "时";
    private String showMinute = "分";
    /**
     * view
     */
    private WheelView wvYear, wvMonth, wvDay, wvHour, wvMinute;
    private RadioButton yangLi;
    private RadioButton yinLi;
    private RadioGroup clientRadioGroup;
    private View vChangeBirth;
    private RelativeLayout btnCancel;
    private Button btnSure;
    private SelectStringItemAdapter mYearAdapter;
    private SelectStringItemAdapter mMonthAdapter;
    private SelectStringItemAdapter mDayAdapter;
    private SelectStringItemAdapter mHoursAdapter;
    private SelectStringItemAdapter mMinutesAdapter;
    /**
     * Solar values as strings, reported by onClick and parsed by getDateTime; in lunar mode the
     * listeners fill them from lunarToSolar results.
     */
    private String selectYear;
    private String selectMonth;
    private String selectDay;
    private String selectHour;
    private String selectMinute;
    /**
     * Upper bound for the month wheel. It is 12 except in the top year of the wheel, where it is
     * the current month. setYear, setLunarYear and setDate set it.
     */
    private int month;
    /**
     * Length of the month the day wheel shows, written by calDays, calLunar or setMonth just
     * before initDays or initLunarDay reads it.
     */
    private int day;

    public SelectBirthDayDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
    }
    /**
     * Set from Lunar.isRun when lunar mode opens on a leap month; containRun honours it until the
     * first lunar month-wheel change clears it.
     */
    boolean initMonthisRun = false;
    /**
     * Converts between calendars; lunarToSolar returns {year, month, day} with a 1-based month, as
     * the month-1 in getDateTime shows.
     */
    CalendarTools tools =null;
    /**
     * Picks the branch every date listener takes; setisLunar sets it before showing, and
     * SelectLunar and SelectSolar flip it.
     */
    private boolean isLunar = false;
    private int cur = 1;
    /**
     * The steps run in a fixed order: lunar must exist before any lunar list is built, the radio
     * button is checked before RadioButtonEvent adds the group listener so that first check runs
     * neither SelectLunar nor SelectSolar, and the preset date must already be in currentYear,
     * currentMonth and currentDay when initLunar or initSolar reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_birth_date_time);
        // Lunar date of today; its year and month cap the top year and month of the lunar wheels.
        lunar = new Lunar(Calendar.getInstance());
        tools = new CalendarTools();
        wvYear = findViewById(R.id.wv_birth_year);
        wvMonth = findViewById(R.id.wv_birth_month);
        wvDay = findViewById(R.id.wv_birth_day);
        wvHour = findViewById(R.id.wv_birth_hour);
        wvMinute = findViewById(R.id.wv_birth_minute);
        yinLi = findViewById(R.id.yinli);
        yangLi = findViewById(R.id.yangli);
        LunarisSelect();
        clientRadioGroup = findViewById(R.id.client_charge_radiogroup);
        RadioButtonEvent();
        vChangeBirth = findViewById(R.id.ly_myinfo_changebirth);
        btnSure = findViewById(R.id.btnSure);
        btnCancel = findViewById(R.id.btnCancel);
        vChangeBirth.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // With no preset date, initData selects the first day of the first month of this year;
        // with no preset time, initTime takes the current hour and minute.
        if(!issetdata ){
            initData();
        }
        if(!issettime){
            initTime();
        }

        if(isLunar){
            initLunar();
        }else{
            initSolar();
        }
        // Fills the hour and minute lists before their adapters are built further down.
        initHour();
        initMinute();
        wvYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if(!isLunar){
                        // The suffix is stripped so Integer.parseInt gets digits; setYear then
                        // sets the month bound, which is the current month only in the top year,
                        // and the month wheel restarts at its first entry.
                        String currentItemText = mYearAdapter.getItemText(wheel.getCurrentItem()).toString();
                        currentItemText= currentItemText.replace(showYear,"");
                        selectYear = currentItemText;
                        setTextviewSize(currentItemText+showYear,mYearAdapter);
                        currentYear = Integer.parseInt(currentItemText);
                        setYear(currentYear);
                        initMonths(month);
                        mMonthAdapter = new SelectStringItemAdapter(SelectBirthDayDialog.this.context,arry_months,0, maxTextSize, minTextSize,showMonth);
                        wvMonth.setVisibleItems(visibleItems);
                        wvMonth.setViewAdapter(mMonthAdapter);
                        wvMonth.setCurrentItem(0);
                    }else if(isLunar){
                        String currentItemText = mYearAdapter.getItemText(wheel.getCurrentItem()).toString();
                        currentItemText= currentItemText.replace(showYear,"");
                        setTextviewSize(currentItemText+showYear,mYearAdapter);
                            currentYear = Integer.parseInt(currentItemText);
                            try {
                                // selectYear becomes the solar year in which day 1 of month 1 of
                                // the picked lunar year falls; if the conversion throws,
                                // selectYear keeps its old value.
                                int[] birth= tools.lunarToSolar(currentYear,1, 1, isRunMonth(currentYear,1));
                                selectYear = ""+birth[0];
                            }catch (Exception e){
                            }
                            // currentYear was assigned above, which initLunarMonths needs for its
                            // leap-month check; setLunarYear sets the month bound it lists up to.
                            setLunarYear(currentYear);
                            initLunarMonths(month);

                            mMonthAdapter = new SelectStringItemAdapter(SelectBirthDayDialog.this.context,arry_months,0, maxTextSize, minTextSize,showMonth);
                            wvMonth.setVisibleItems(visibleItems);
                            wvMonth.setViewAdapter(mMonthAdapter);
                            wvMonth.setCurrentItem(0);

                    }
            }

        });
        wvYear.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }
            public void onScrollingFinished(WheelView wheel) {
                Log.v("SelectBirthDayDialog","onScrollingFinished");
                // Re-highlights the centred item once scrolling stops, using the item text as the
                // adapter returns it.
                String currentItemText = mYearAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentItemText,mYearAdapter);
            }
        });

        wvMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if(!isLunar){
                        String currentItemText = mMonthAdapter.getItemText(wheel.getCurrentItem()).toString();
                        currentItemText = currentItemText.replace(showMonth,"");
                        selectMonth= currentItemText;
                        setTextviewSize(currentItemText+showMonth,mMonthAdapter);
                        int monthNum = Integer.parseInt(currentItemText);
                        // setMonth calls calDays for currentYear and this month, so day holds the
                        // month's length; February in a year divisible by 100 but not by 400 gives
                        // 28 entries.
                        setMonth(monthNum);
                        currentMonth = Integer.parseInt(currentItemText);
                        initDays(day);
                        mDayAdapter = new SelectStringItemAdapter(SelectBirthDayDialog.this.context,arry_days, 0, maxTextSize, minTextSize,showDay);
                        wvDay.setVisibleItems(visibleItems);
                        wvDay.setViewAdapter(mDayAdapter);
                        wvDay.setCurrentItem(0);
                    }else if(isLunar){
                        // From here on, the label just picked, kept in curIsRun, is the only
                        // source of leap status.
                        initMonthisRun = false;
                        String currentItemText = mMonthAdapter.getItemText(wheel.getCurrentItem()).toString();
                        currentItemText = currentItemText.replace(showMonth,"");
                        curIsRun = currentItemText;
                        setTextviewSize(currentItemText+showMonth,mMonthAdapter);
                        if(currentItemText.contains("闰")){

                            try {
                                // selectYear and selectMonth take the solar year and month in
                                // which the year's leap month begins.
                                int[] birth= tools.lunarToSolar(currentYear,lunar.runMonth(currentYear), 1, true);
                                selectMonth =birth[1]+"";
                                selectYear =birth[0]+"";
                            }catch (Exception e){
                            }

                            // The leap entry sits right after its base month, so its index equals
                            // the base month's number: with leap month 4 the list starts
                            // 正,二,三,四,闰四, and 闰四 at index 4 gives currentMonth 4.
                            currentMonth = setLunarMonth(currentItemText);
                            if(lunar.getMonth() == currentMonth){
                                initLunarDay(lunar.getDay());
                            }else{
                                initLunarDay(lunar.getRunDays(currentYear));
                            }

                        }else{
                            try {
                                int[] birth= tools.lunarToSolar(currentYear,setLunarMonth(currentItemText)+1, 1, false);
                                selectMonth =birth[1]+"";
                                selectYear =birth[0]+"";
                            }catch (Exception e){
                            }
                            // Turns the label's index back into a month number: without a leap
                            // month it is index plus one; past the leap entry it is the index
                            // itself, since that entry shifts later months by one. With leap month
                            // 4, 六 at index 6 gives 6 and 四 at index 3 gives 4.
                            int runmonths = lunar.runMonth(currentYear);
                            if(runmonths ==0){
                                currentMonth = setLunarMonth(currentItemText)+1;
                            }else if(setLunarMonth(currentItemText)+1>runmonths){
                                currentMonth = setLunarMonth(currentItemText);
                            }else{
                                currentMonth = setLunarMonth(currentItemText)+1;
                            }
                            // A new month restarts the day at 1.
                            selectDay = "1";
                            currentDay = 1;
                        }
                        // In the wheel's top year, the month that matches lunar's month is cut at
                        // lunar.getDay(), as the month list is cut at lunar's month; any other month
                        // gets its full length, the leap month its own.
                        if(currentYear == lunar.getYear()+maxYear && lunar.getMonth() == currentMonth){
                            initLunarDay(lunar.getDay());
                        }else{
                            initLunarDay(containRun(curIsRun) ? lunar.getRunDays(currentYear) : Lunar.getDayofMonth(currentYear,currentMonth));
                        }
                        // Day items get no suffix; their text comes from Lunar.getChinaDayString.
                        mDayAdapter = new SelectStringItemAdapter(SelectBirthDayDialog.this.context,arry_days, 0, maxTextSize, minTextSize,"");
                        wvDay.setVisibleItems(visibleItems);
                        wvDay.setViewAdapter(mDayAdapter);
                        wvDay.setCurrentItem(0);
                    }

            }
        });

        wvMonth.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }
            public void onScrollingFinished(WheelView wheel) {
                String currentItemText = mMonthAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentItemText,mMonthAdapter);
            }
        });

        wvDay.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = mDayAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentText,mDayAdapter);
                // currentDay is the index plus one, which in lunar mode is the lunar day, while
                // selectDay receives the day of the converted solar date.
                currentDay = wheel.getCurrentItem()+1;
                if(isLunar){
                    int[] birth= tools.lunarToSolar(currentYear,currentMonth, currentDay, containRun(curIsRun));
                    selectDay = ""+birth[2];
                }else{
                    selectDay = ""+(wheel.getCurrentItem()+1);
                }

            }
        });

        wvDay.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = mDayAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentText,mDayAdapter);
            }
        });

        // The start index equals the hour because the list holds 0 to 23 in order; the same holds
        // for minutes below.
        mHoursAdapter = new SelectStringItemAdapter(context,arry_hours,currentHour, maxTextSize, minTextSize,showHour);
        wvHour.setVisibleItems(visibleItems);
        wvHour.setViewAdapter(mHoursAdapter);
        wvHour.setCurrentItem(currentHour);

        wvHour.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentItemText = mHoursAdapter.getItemText(wheel.getCurrentItem()).toString();
                currentItemText= currentItemText.replace(showHour,"");
                selectHour = currentItemText;
                setTextviewSize(currentItemText+showHour,mHoursAdapter);
                currentHour = Integer.parseInt(currentItemText);
            }

        });
        wvHour.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }
            public void onScrollingFinished(WheelView wheel) {
                String currentItemText = mHoursAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentItemText,mHoursAdapter);
            }
        });

        mMinutesAdapter = new SelectStringItemAdapter(context,arry_minutes,currentMinute, maxTextSize, minTextSize,showMinute);
        wvMinute.setVisibleItems(visibleItems);
        wvMinute.setViewAdapter(mMinutesAdapter);
        wvMinute.setCurrentItem(currentMinute);

        wvMinute.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentItemText = mMinutesAdapter.getItemText(wheel.getCurrentItem()).toString();
                currentItemText= currentItemText.replace(showMinute,"");
                selectMinute = currentItemText;
                setTextviewSize(currentItemText+showMinute,mMinutesAdapter);
                currentMinute = Integer.parseInt(currentItemText);
            }

        });
        wvMinute.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }
            public void onScrollingFinished(WheelView wheel) {
                String currentItemText = mMinutesAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentItemText,mMinutesAdapter);
            }
        });

    }
    /**
     * Appends "0" to "23" without clearing the list first; onCreate calls it once.
     */
    public void initHour(){
        for (int i = 0; i < 24; i++) {
            arry_hours.add(i+"");
        }
    }
    /**
     * Appends "0" to "59" without clearing the list first.
     */
    public void initMinute(){
        for (int i = 0; i < 60; i++) {
            arry_minutes.add(i+"");
        }
    }
    /**
     * Hour of day, 0 to 23, from Calendar.HOUR_OF_DAY.
     */
    int getHour(){
        return $.util.dateNow().get(Calendar.HOUR_OF_DAY);
    }
    int getMinute(){
        return $.util.dateNow().get(Calendar.MINUTE);
    }
    /**
     * Goes through setTime, so issettime and the select and current time fields are set together.
     */
    void initTime(){
        setTime(getHour(),getMinute());
    }
    /**
     * Initializes years wheel
     */
    void initYears() {
        arry_years.clear();
        // Newest first: index 0 is maxYear years after this year, and a year y sits at index top
        // minus y, which setYear computes.
        for (int i =getYear()+maxYear; i>minYear-1; i--) {
            arry_years.add(""+i);
        }
    }

    /**
     * Same as initYears but topped from lunar's year, so the top entry is maxYear lunar years
     * after today's lunar year.
     */
    void initLunarYears() {
        arry_years.clear();
        for (int i =lunar.getYear()+maxYear; i>minYear-1; i--) {
            arry_years.add(""+i);
        }
    }
    /**
     * Initializes months wheel
     */
    void initMonths(int months) {
        // Plain numbers 1 to months; months is the bound that setYear or setDate left in the month
        // field.
        arry_months.clear();
        for (int i=1; i<=months ; i++) {
            arry_months.add(""+(i));
        }
    }

    void initLunarMonths(int month) {
        arry_months.clear();
        // Reads lunar.runMonth(currentYear), not a parameter, so currentYear must already hold the
        // year being listed. The leap entry follows its base month, so a year with a leap month
        // and a bound of 12 gets 13 entries.
        for (int i=1; i<=month ; i++) {
            arry_months.add(chineseNumber[i-1]);
            if(lunar.runMonth(currentYear) ==i)arry_months.add("闰"+chineseNumber[i-1]);
        }
    }
    /**
     * Initializes days wheel
     */
    void initDays(int days) {
        arry_days.clear();
        for (int i=1; i<=days; i++) {
            arry_days.add(""+(i));
        }
    }
    /**
     * One label per day from 1 to day; an argument of zero or less leaves the list empty.
     */
    void initLunarDay(int day) {
        arry_days.clear();
        for (int i=1; i<=day; i++) {
            arry_days.add(Lunar.getChinaDayString(i));
        }
    }


    public void onClick(View v) {

        if (v == btnSure) {
            if(onBirthDateListener!=null){
                try {
                    // The conversion runs in both modes, but only lunar mode uses its result;
                    // solar mode reports the select* strings. If it throws, the date listener is
                    // skipped while the time and date-time listeners still run.
                    int[] birth= tools.lunarToSolar(currentYear,currentMonth, currentDay, containRun(curIsRun));
                    if(isLunar){
                        onBirthDateListener.onClick(birth[0]+"", birth[1]+"", birth[2]+"");
                    }else{
                        onBirthDateListener.onClick(selectYear, selectMonth, selectDay);
                    }
                }catch (Exception e){}

            }
            if(onBirthTimeListener!=null){
                // Strings from setTime or from the hour and minute wheels.
                onBirthTimeListener.onClick( selectHour, selectMinute);
            }
            if(onBirthDateTimeListener!=null){
                // Hands over a Calendar built by getDateTime, plus whether lunar mode was active.
                onBirthDateTimeListener.onClick(getDateTime(),isLunar);
            }
            dismiss();
        } else if (v == btnCancel) {
            dismiss();
        }
    }

    /**
     * Walks the views the adapter returns, giving maxTextSize to each one whose text equals
     * currentItemText and minTextSize to the rest, so matching depends on the exact text, suffix
     * included.
     */
    void setTextviewSize(String currentItemText, SelectStringItemAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentText = textView.getText().toString();
            if (currentItemText.equals(currentText)) {
                textView.setTextSize(maxTextSize);
            } else {
                textView.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Builds the result as a solar Calendar; in lunar mode the current lunar pick is converted
     * first. selectHour and selectMinute must hold digits, set by setTime or the time wheels.
     */
    Calendar getDateTime(){
        Calendar calendar;
        if(isLunar){
            int[] birth= tools.lunarToSolar(currentYear,currentMonth, currentDay,containRun(curIsRun));
            // Calendar months are zero-based, so the 1-based month from the conversion drops by
            // one.
            calendar = $.util.dateInstance(birth[0],birth[1]-1,birth[2]);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectHour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(selectMinute));
        }else{
            calendar= $.util.dateInstance(Integer.parseInt(selectYear),Integer.parseInt(selectMonth)-1,Integer.parseInt(selectDay));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectHour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(selectMinute));
        }
        return calendar;
    }

    int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so one is added to give 1 to 12.
     */
    int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    int getDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * setDate fills the bounds and the select fields for today, then month and day are reset so
     * the wheels open on the first day of the first month of this year.
     */
    public void initData() {
        setDate(getYear(),getMonth(),getDay());
        currentDay = 1;
        currentMonth = 1;
        selectDay = "1";
        selectMonth = "1";
    }

    /**
     * True when the picked label carries the leap prefix, or when lunar mode opened on a leap
     * month and the month wheel has not moved since.
     */
    boolean containRun(String cur){
        return cur.contains("闰")||initMonthisRun;
    }

    /**
     * Returns the year's index in arry_years and sets the month bound as a side effect. With top
     * year T, year T-3 gives 3; a year outside T down to minYear stops the loop at minYear and
     * gives the last index.
     */
    int setYear(int year){
        int value =0;
        if(year!=(getYear()+maxYear)){
            month =12;
        }else{
            month = getMonth();
        }
        for (int i = (getYear()+maxYear); i >minYear&&i!=year; i--) {
            value++;
        }
        return value;
    }


    /**
     * Same as setYear for lunar years.
     */
    int setLunarYear(int year){
        int value =0;
        if(year!=(lunar.getYear()+maxYear)){
            month =12;
        }else{
            month = lunar.getMonth();
        }
        // Counts down from the top lunar year, so the result is the year's index in the list
        // initLunarYears built.
        for (int i =(lunar.getYear()+maxYear); i >minYear&&i!=year; i--) {
            value++;
        }
        return value;
    }
    /**
     * Returns the wheel index of month, month minus one, capped at the bound this.month minus one;
     * it also sets day through calDays for currentYear.
     */
    int setMonth(int month){
        int value =0;
        calDays(currentYear,month);
        for (int i = 1; i < this.month&&month!=i; i++) {
            value++;
        }
        return value;
    }
    /**
     * Index of the label in the month list just built, or -1 when the label is absent.
     */
    int setLunarMonth(String month){
        return arry_months.indexOf(month);

    }
    void calDays(int year,int month){
        // Gregorian rule: divisible by 4 and not by 100, or divisible by 400.
        boolean leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        for (int i = 1; i <= 12; i++) {
            // A month outside 1 to 12 matches no case and leaves day unchanged.
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = 31;
                    break;
                case 2:
                    if (leapYear) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = 30;
                    break;
            }

        }
        if(year==getYear()&&month==getMonth()){

        }
    }

    /**
     * The year's leap month, when the month is one (initMonthisRun), takes its length from
     * getRunDays instead of getDayofMonth.
     */
    void calLunar(int year,int month){
        // initMonthisRun must be set before this call for the leap month to get its own length;
        // initLunar and SelectLunar set it just before.
        day = Lunar.getDayofMonth(year,month);
        if(lunar.runMonth(year)==month && initMonthisRun){
            day = lunar.getRunDays( year);
        }

    }

    Calendar getCalendar(int year){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A parse failure is swallowed, and date keeps the value from the previous parse.
            date = sdf.parse(year + "-08-08");
        } catch (Exception e) {
        }
        c.setTime(date);
        return c;
    }
    /**
     * SimpleDateFormat ignores the pattern's letter count when parsing numbers, so unpadded parts
     * such as a month of 3 still parse.
     */
    Calendar getCalendar(int year,int month,int day){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(year + "-"+month+"-"+day);
        } catch (Exception e) {
        }
        c.setTime(date);
        return c;
    }

  /**
   * Builds the three solar date wheels from currentYear, currentMonth and currentDay.
   */
  void  initSolar(){
      initYears();
      // setYear returns the index and sets the month bound, so it must run before
      // initMonths(month); in the same way setMonth sets day before initDays(day).
      mYearAdapter = new SelectStringItemAdapter(context,arry_years,setYear(currentYear), maxTextSize, minTextSize,showYear);
      wvYear.setVisibleItems(visibleItems);
      wvYear.setViewAdapter(mYearAdapter);
      wvYear.setCurrentItem(setYear(currentYear));
      initMonths(month);
      mMonthAdapter = new SelectStringItemAdapter(context,arry_months, setMonth(currentMonth), maxTextSize, minTextSize,showMonth);
      wvMonth.setVisibleItems(visibleItems);
      wvMonth.setViewAdapter(mMonthAdapter);
      wvMonth.setCurrentItem(setMonth(currentMonth));
      initDays(day);
      mDayAdapter = new SelectStringItemAdapter(context,arry_days,currentDay-1, maxTextSize, minTextSize,showDay);
      wvDay.setVisibleItems(visibleItems);
      wvDay.setViewAdapter(mDayAdapter);
      wvDay.setCurrentItem(currentDay-1);

  }

    /**
     * Same as initSolar but takes the date to show as arguments.
     */
    void  init(int curyear,int curmonth,int curday){
        initYears();
        // currentYear is set before setYear reads it, currentMonth after initMonths but before
        // setMonth reads it, and currentDay after initDays, as only the start index needs it.
        currentYear = curyear;
        mYearAdapter = new SelectStringItemAdapter(context,arry_years,setYear(currentYear), maxTextSize, minTextSize,showYear);
        wvYear.setVisibleItems(visibleItems);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(setYear(currentYear));
        initMonths(month);
        currentMonth = curmonth;
        mMonthAdapter = new SelectStringItemAdapter(context,arry_months, setMonth(currentMonth), maxTextSize, minTextSize,showMonth);
        wvMonth.setVisibleItems(visibleItems);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(setMonth(currentMonth));
        initDays(day);
        currentDay = curday;
        mDayAdapter = new SelectStringItemAdapter(context,arry_days,currentDay-1, maxTextSize, minTextSize,showDay);
        wvDay.setVisibleItems(visibleItems);
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(currentDay-1);

    }
    Lunar lunar;
    /**
     * True when month is the year's leap month number.
     */
    boolean isRunMonth(int year,int month){
        return lunar.runMonth(year)==month;
    }

    /**
     * Checks the radio button matching isLunar; it runs before the group listener exists, so no
     * mode switch follows.
     */
    void LunarisSelect() {
        if(isLunar){
            yinLi.setChecked(true);
        }else{
            yangLi.setChecked(true);
        }
    }

    Lunar lunarPublic;
    /**
     * Switches to lunar mode, treating currentYear, currentMonth and currentDay as a solar date
     * and rebuilding all three date wheels on its lunar equivalent.
     */
    void SelectLunar(){

        isLunar = true;
        initLunarYears();
        // lunarPublic holds the lunar form of the solar date, and its year, month and day replace
        // the current* values.
        lunarPublic = new Lunar(getCalendar(currentYear,currentMonth,currentDay));
        currentYear = lunarPublic.getYear();

        mYearAdapter = new SelectStringItemAdapter(context,arry_years,setLunarYear(currentYear), maxTextSize, minTextSize,showYear);
        wvYear.setVisibleItems(visibleItems);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(setLunarYear(currentYear));

        // Sets the month bound again, as setLunarYear already did: lunar's month in the top year,
        // 12 otherwise.
        if(currentYear == lunar.getYear()+maxYear){
            month = lunar.getMonth();
        }else{
            month = 12;
        }
        currentMonth = lunarPublic.getMonth();


        initLunarMonths(month);

        // Rebuilds the label from the lunar month, with the leap prefix when the day lies in a
        // leap month, so setLunarMonth finds its index in the list just built.
        String cur = (lunarPublic.isRun()?"闰":"")+chineseNumber[currentMonth-1];
        mMonthAdapter = new SelectStringItemAdapter(context,arry_months,setLunarMonth(cur), maxTextSize, minTextSize,showMonth);
        wvMonth.setVisibleItems(visibleItems);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(setLunarMonth(cur));
        initMonthisRun = lunarPublic.isRun();
        // The month label picked before a switch to solar no longer applies.
        curIsRun = "";
        currentDay = lunarPublic.getDay();
        calLunar(currentYear,currentMonth);
        initLunarDay(day);
        currentDay = lunarPublic.getDay();
        mDayAdapter = new SelectStringItemAdapter(context,arry_days,lunarPublic.getDay()-1, maxTextSize, minTextSize,"");
        wvDay.setVisibleItems(visibleItems);
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(lunarPublic.getDay()-1);
    }

    /**
     * Switches to solar mode by converting the lunar pick; any conversion exception is swallowed.
     */
    void SelectSolar(){
        isLunar = false;
        try {
            // containRun says whether the current lunar month is the leap one; the solar result
            // fills the current* ints and the select* strings before calDays and init rebuild the
            // wheels.
            int[] birth= tools.lunarToSolar(currentYear,currentMonth, currentDay,containRun(curIsRun));
            currentYear = birth[0];
            currentMonth = birth[1];
            currentDay = birth[2];
            selectYear =birth[0]+"";
            selectMonth =birth[1]+"";
            selectDay =birth[2]+"";
            calDays(currentYear,currentMonth);
            init(currentYear,currentMonth,currentDay);
        }catch (Exception e){}

    }

    /**
     * Registers touch feedback on both radio buttons and the mode switch on the group.
     */
    void RadioButtonEvent(){
        yinLi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("SelectBirthDayDialog",event.getAction()+"yinli");
                // On press the touched button takes the highlight colour, on release the other
                // button turns white; returning false lets the radio button still handle the touch
                // and become checked.
                if(event.getAction()== event.ACTION_DOWN){
                    yinLi.setTextColor(Color.rgb(110,58,10));
                }else if(event.getAction()== event.ACTION_UP){
                    yangLi.setTextColor(Color.rgb(255,255,255));
                }
                return false;
            }
        });

        yangLi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("SelectBirthDayDialog", event.getAction() + "yangli");
                if (event.getAction() == event.ACTION_DOWN) {
                    yangLi.setTextColor(Color.rgb(110, 58, 10));
                } else if (event.getAction() == event.ACTION_UP) {
                    yinLi.setTextColor(Color.rgb(255, 255, 255));
                }
                return false;
            }
        });

        clientRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The mode is chosen by the checked button's text, so the buttons must read
                // exactly "阴历" and "阳历".
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = SelectBirthDayDialog.this.findViewById(radioButtonId);
                String radioButtonLabel = rb.getText().toString();
                if(radioButtonLabel.equals("阴历")){
                    SelectLunar();
                }else if(radioButtonLabel.equals("阳历")){
                    SelectSolar();
                }
            }
        });
    }


    /**
     * Same as SelectLunar but neither sets isLunar nor clears curIsRun; onCreate calls it when
     * isLunar was already set.
     */
    void initLunar(){
        initLunarYears();
        lunarPublic = new Lunar(getCalendar(currentYear,currentMonth,currentDay));
        currentYear = lunarPublic.getYear();
        mYearAdapter = new SelectStringItemAdapter(context,arry_years,setLunarYear(currentYear), maxTextSize, minTextSize,showYear);
        wvYear.setVisibleItems(visibleItems);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(setLunarYear(currentYear));

        if(currentYear == lunar.getYear()+maxYear){
            month = lunar.getMonth();

        }else{
            month = 12;
        }
        currentMonth = lunarPublic.getMonth();
        initLunarMonths(month);
        String cur = (lunarPublic.isRun()?"闰":"")+chineseNumber[currentMonth-1];
        mMonthAdapter = new SelectStringItemAdapter(context,arry_months,setLunarMonth(cur), maxTextSize, minTextSize,showMonth);
        wvMonth.setVisibleItems(visibleItems);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(setLunarMonth(cur));
        initMonthisRun = lunarPublic.isRun();
        calLunar(currentYear,currentMonth);
        initLunarDay(day);
        currentDay = lunarPublic.getDay();
        mDayAdapter = new SelectStringItemAdapter(context,arry_days,lunarPublic.getDay()-1, maxTextSize, minTextSize,"");
        wvDay.setVisibleItems(visibleItems);
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(lunarPublic.getDay()-1);
    }

    /**
     * ******************************* 事件监听**********************************
     */
    private OnBirthDateTimeListener onBirthDateTimeListener;
    private OnBirthTimeListener onBirthTimeListener;
    private OnBirthDateListener onBirthDateListener;
    /**
     * Also sets issettime, so onCreate skips initTime; call it before the dialog is shown for the
     * wheels to start at these values.
     */
    public void setTime(final int hour,final int minute){
        selectHour = hour+"";
        selectMinute = minute+"";
        issettime = true;
        currentHour = hour;
        currentMinute = minute;
    }

    public void setBirthDateTimeListener(
            OnBirthDateTimeListener onBirthDateTimeListener) {
        this.onBirthDateTimeListener = onBirthDateTimeListener;
    }
    public void setBirthTimeListener(
            OnBirthTimeListener onBirthListener) {
        this.onBirthTimeListener = onBirthListener;
    }
    public void setBirthDateListener(
            OnBirthDateListener onBirthListener) {
        this.onBirthDateListener = onBirthListener;
    }

    /**
     * Calendar.MONTH is zero-based, so one is added before setDate.
     */
    public void setDatetime(Calendar calendar){
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
    /**
     * Set by setDate and setTime so onCreate keeps the preset values instead of defaults.
     */
    boolean issetdata = false;
    boolean issettime = false;
    /**
     * Result of the last getCalendar parse, read right after it.
     */
    Date date=null;
    /**
     * Takes a solar date in both modes and sets the month bound and month length for it; must run
     * before onCreate to show this date.
     */
    public void setDate(int year,int month,int day){
        if(isLunar){
            try {
               // solarToLunar gives the lunar year and month used only for the bound and the
               // length; current* and select* stay solar, and initLunar later converts them.
               int[] birth= tools.solarToLunar(year,month, day);
                int years = birth[0];
                this.calLunar(birth[0],birth[1]);
                if(years== lunar.getYear()){
                    this.month = lunar.getMonth();

                }else{
                    this.month = 12;

                }
            }catch (Exception e){}

        }else{
            // The bound is the current month only for this year; initSolar and init recompute it
            // through setYear anyway.
            if(year== (getYear())){
                this.month = getMonth();

            }else{
                this.month = 12;
            }
            calDays(year,month);

        }
        issetdata = true;
        selectYear = year+"";
        selectMonth = month+"";
        selectDay = day+"";
        issetdata = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;

    }
    /**
     * onCreate reads this to choose initLunar or initSolar and the checked button; calling it does
     * not rebuild the wheels.
     */
    public void setisLunar(boolean isLunar){
        this.isLunar = isLunar;
    }
}
