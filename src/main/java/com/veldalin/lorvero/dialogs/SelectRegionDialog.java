/*
 * Shows three linked wheels for country, province and city, filled from the region manager by
 * parent id; countries are the children of id 0. When a wheel finishes scrolling it records its
 * pick, and for country or province it reloads the lower lists, rebuilds their adapters and resets
 * them to the first item. Changing events only enlarge the text of the centred item. A selection
 * preset with setData is where the wheels open. The sure button passes the three picks to the
 * listener when a city is set, and any button closes the dialog.
 */
package com.veldalin.lorvero.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.dialogs.adapters.SelectRegionItemAdapter;
import com.veldalin.lorvero.dialogs.listeners.OnRegionListener;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.main.interfaces.IRegionManager;
import com.veldalin.lorvero.models.RegionModel;
import com.sn.controlers.wheel.views.OnWheelChangedListener;
import com.sn.controlers.wheel.views.OnWheelScrollListener;
import com.sn.controlers.wheel.views.WheelView;
import com.sn.dialog.SNDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionDialog extends SNDialog implements View.OnClickListener
{
	private RelativeLayout btnCancel;
	private Button btnSure;
	private WheelView wvProvince;
	private WheelView wvCity;
	private WheelView wvContry;

	private SelectRegionItemAdapter mProvinceAdapter;
	private SelectRegionItemAdapter mCityAdapter;
	private SelectRegionItemAdapter mContryAdapter;

	/**
	 * Current picks. A null lower pick makes initProvince or initCity default it to the first
	 * child of the new list.
	 */
	private RegionModel selectContry;
	private RegionModel selectProvince;
	private RegionModel selectCity;

	/**
	 * initData, initProvince and initCity replace these references rather than filling them, so
	 * each adapter must be rebuilt after a reload to show the new list.
	 */
	private ArrayList<RegionModel> arryContry = new ArrayList<RegionModel>();
	private ArrayList<RegionModel> arryProvince = new ArrayList<RegionModel>();
	private ArrayList<RegionModel> arryCity = new ArrayList<RegionModel>();

	IRegionManager regionManager;
	/**
	 * Lets initData fetch the country list only once, although both setData and onCreate call it.
	 */
	private boolean isInitData = false;

	/**
	 * Sizes for the centred item and for the rest, passed to every adapter.
	 */
	private int maxTextSize = 16;
	private int minTextSize = 10;

	OnRegionListener onSelectRegionListener;

	public SelectRegionDialog(Context context)
	{
		super(context, R.style.ShareDialog);
		// Created here rather than in onCreate, because setData calls initData, which needs the
		// manager before the dialog is created.
		regionManager = ManagerFactory.instance($).createRegionManager();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_region);
		wvContry = findViewById(R.id.wvContry);
		wvProvince = findViewById(R.id.wvProvince);
		wvCity = findViewById(R.id.wvCity);

		btnSure = findViewById(R.id.btnSure);
		btnSure.setOnClickListener(this);
		btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
		// Must run before the country adapter is built, since the adapter reads arryContry and the
		// selected index.
		initData();

		// 国家
		mContryAdapter = new SelectRegionItemAdapter($.getActivity(), arryContry, getContrySelectIndex(), maxTextSize, minTextSize, "");
		wvContry.setViewAdapter(mContryAdapter);
		wvContry.setCurrentItem(0);

		wvContry.addChangingListener(new OnWheelChangedListener()
		{
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				// While a wheel moves, only text sizes follow the centred item; the pick itself is
				// recorded when scrolling finishes.
				RegionModel current = mContryAdapter.getItemRegion(wheel.getCurrentItem());
				setTextviewSize(current.getName(), mContryAdapter);
			}
		});

		wvContry.addScrollingListener(new OnWheelScrollListener()
		{
			@Override
			public void onScrollingStarted(WheelView wheel)
			{

			}

			@Override
			public void onScrollingFinished(WheelView wheel)
			{
				RegionModel current = mContryAdapter.getItemRegion(wheel.getCurrentItem());
				setTextviewSize(current.getName(), mContryAdapter);
				// Only a different country resets the lower picks. Nulling them before
				// initProvince and initCity makes those methods take the first province and the
				// first city of the new lists.
				if (selectContry == null || !selectContry.getId().equals(current.getId()))
				{
					selectContry = current;
					selectProvince = null;
					initProvince();
					selectCity = null;
					initCity();

					mProvinceAdapter = new SelectRegionItemAdapter($.getActivity(), arryProvince, getProvinceSelectIndex(), maxTextSize, minTextSize, "");
					wvProvince.setViewAdapter(mProvinceAdapter);
					wvProvince.setCurrentItem(0);
					if (selectProvince != null) setTextviewSize(selectProvince.getName(), mProvinceAdapter);

					mCityAdapter = new SelectRegionItemAdapter($.getActivity(), arryCity, getCitySelectIndex(), maxTextSize, minTextSize, "");
					wvCity.setViewAdapter(mCityAdapter);
					wvCity.setCurrentItem(0);
					if (selectCity != null) setTextviewSize(selectCity.getName(), mCityAdapter);
				}
			}
		});
		// Set again once the listeners are attached, to the preset country's index, or 0 when it
		// is not in the list.
		wvContry.setCurrentItem(getContrySelectIndex());

		// 省
		initProvince();
		mProvinceAdapter = new SelectRegionItemAdapter($.getActivity(), arryProvince, getProvinceSelectIndex(), maxTextSize, minTextSize, "");
		wvProvince.setViewAdapter(mProvinceAdapter);
		wvProvince.setCurrentItem(0);

		wvProvince.addChangingListener(new OnWheelChangedListener()
		{
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				RegionModel current = mProvinceAdapter.getItemRegion(wheel.getCurrentItem());
				setTextviewSize(current.getName(), mProvinceAdapter);
			}
		});

		wvProvince.addScrollingListener(new OnWheelScrollListener()
		{
			@Override
			public void onScrollingStarted(WheelView wheel)
			{

			}

			@Override
			public void onScrollingFinished(WheelView wheel)
			{
				// A country without provinces leaves this wheel empty.
				if (mProvinceAdapter.getItemsCount() == 0) return;
				RegionModel current = mProvinceAdapter.getItemRegion(wheel.getCurrentItem());
				setTextviewSize(current.getName(), mProvinceAdapter);
				// A new province clears the city, so initCity defaults to the first city of the
				// new list.
				if (selectProvince == null || !selectProvince.getId().equals(current.getId()))
				{
					selectProvince = current;
					selectCity = null;
					initCity();

					mCityAdapter = new SelectRegionItemAdapter($.getActivity(), arryCity, getCitySelectIndex(), maxTextSize, minTextSize, "");
					wvCity.setViewAdapter(mCityAdapter);
					wvCity.setCurrentItem(0);
				}
			}
		});
		wvProvince.setCurrentItem(getProvinceSelectIndex());

		// 市
		initCity();
		mCityAdapter = new SelectRegionItemAdapter($.getActivity(), arryCity, getCitySelectIndex(), maxTextSize, minTextSize, "");
		wvCity.setViewAdapter(mCityAdapter);
		wvCity.setCurrentItem(0);

		wvCity.addChangingListener(new OnWheelChangedListener()
		{
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				RegionModel current = mCityAdapter.getItemRegion(wheel.getCurrentItem());
				setTextviewSize(current.getName(), mCityAdapter);
			}
		});

		wvCity.addScrollingListener(new OnWheelScrollListener()
		{
			@Override
			public void onScrollingStarted(WheelView wheel)
			{

			}

			@Override
			public void onScrollingFinished(WheelView wheel)
			{
				// With no cities there is nothing to record, and selectCity keeps its value.
				if (mCityAdapter.getItemsCount() == 0) return;
				RegionModel current = mCityAdapter.getItemRegion(wheel.getCurrentItem());
				setTextviewSize(current.getName(), mCityAdapter);
				selectCity = current;
			}
		});
		wvCity.setCurrentItem(getCitySelectIndex());
	}

	@Override
	public void onClick(View v)
	{
		// Every click ends in dismiss, so both buttons close the dialog; only sure reports the
		// pick first.
		if (v == btnSure)
		{
			toOnSelectRegionListener();
		}
		else if (v != btnSure)
		{
			dismiss();
		}
		dismiss();
	}

	void toOnSelectRegionListener()
	{
		// A country or province without cities gives no city to report.
		if (onSelectRegionListener != null && selectCity != null)
		{
			onSelectRegionListener.onClick(selectContry, selectProvince, selectCity);
		}
	}

	/**
	 * Enlarges each view whose displayed text equals the given name and shrinks the rest. Matching
	 * is by text, so two items with the same name would both be enlarged.
	 */
	void setTextviewSize(String currentItemText, SelectRegionItemAdapter adapter)
	{
		List<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++)
		{
			TextView textView = (TextView) arrayList.get(i);
			String currentText = textView.getText().toString();
			if (currentItemText.equals(currentText))
			{
				textView.setTextSize(maxTextSize);
			}
			else
			{
				textView.setTextSize(minTextSize);
			}
		}
	}

	/**
	 * Needs at least one country: when none is preset, get(0) takes the first country as the
	 * default.
	 */
	void initData()
	{
		if (!isInitData)
		{
			isInitData = true;
			this.arryContry = regionManager.getChildren(0);
			if (selectContry == null) selectContry = arryContry.get(0);
		}
	}

	/**
	 * Fetches the selected country's provinces by its integer id and picks the first one when none
	 * is selected. With no countries, the old province list stays.
	 */
	void initProvince()
	{
		if (arryContry != null && arryContry.size() > 0)
		{
			this.arryProvince = regionManager.getChildren(selectContry.getIntId());
			if (selectProvince == null && arryProvince.size() > 0) selectProvince = arryProvince.get(0);
		}
	}

	/**
	 * Fetches the selected province's cities and defaults to the first one. With no provinces the
	 * city list becomes empty, so a country without provinces also empties the city wheel, and
	 * selectCity stays null.
	 */
	void initCity()
	{
		if (arryProvince != null && arryProvince.size() > 0)
		{
			this.arryCity = regionManager.getChildren(selectProvince.getIntId());
			if (selectCity == null && arryCity.size() > 0) selectCity = arryCity.get(0);
		}
		else
		{
			this.arryCity = new ArrayList<RegionModel>();
		}
	}

	/**
	 * Position of the selected country, matched by id, or 0 when it is absent, for example when a
	 * preset country is not in the list.
	 */
	int getContrySelectIndex()
	{
		int index = 0;
		for (RegionModel item : arryContry)
		{
			if (item.getId().equals(selectContry.getId())) return index;
			index++;
		}
		return 0;
	}

	/**
	 * The same id search over provinces. An empty list returns 0 without reading selectProvince,
	 * because only the loop body uses it.
	 */
	int getProvinceSelectIndex()
	{
		int index = 0;
		for (RegionModel item : arryProvince)
		{
			if (item.getId().equals(selectProvince.getId())) return index;
			index++;
		}
		return 0;
	}

	/**
	 * The same for cities. An empty list returns 0 even when selectCity is null.
	 */
	int getCitySelectIndex()
	{
		int index = 0;
		for (RegionModel item : arryCity)
		{
			if (item.getId().equals(selectCity.getId())) return index;
			index++;
		}
		return 0;
	}

	/**
	 * Presets the selection. Call it before the dialog is first shown: once onCreate has run, the
	 * wheels are not refreshed, and initData does nothing after its first call.
	 */
	public void setData(RegionModel contry, RegionModel province, RegionModel city)
	{
		this.selectContry = contry;
		this.selectProvince = province;
		this.selectCity = city;
		initData();
	}

	public void setOnSelectRegionListener(OnRegionListener onSelectRegionListener)
	{
		this.onSelectRegionListener = onSelectRegionListener;
	}
}
