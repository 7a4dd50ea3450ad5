/*
 * Shows a pop-up that counts down on a one-second interval, updates a label on each tick and
 * closes itself at zero. Tapping the image opens a fixed URL through the app manager and then
 * closes the dialog.
 */
package com.veldalin.lorvero.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.sn.annotation.SNInjectElement;
import com.sn.core.SNInterval;
import com.sn.interfaces.SNIntervalListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class AdDialog extends BaseDialog
{
	@SNInjectElement(id = R.id.tvDao)
	SNElement tvDao;

	@SNInjectElement(id = R.id.ivGo)
	SNElement ivGo;

	IAppManager appManager;

	/**
	 * Seconds left. It is decremented before it is shown, so the first tick shows 4 and the fifth
	 * tick shows 0 and dismisses.
	 */
	int time = 5;
	
	public AdDialog(Context context)
	{
		super(context, R.style.ShareDialog);
	}

	@Override
	protected int onLayout()
	{
		return R.layout.dialog_pop;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Back presses and outside touches cannot cancel the dialog, so only the countdown or the
		// image close it.
		setCancelable(false);
		$.util.interval().start(1000, new SNIntervalListener()
		{	
			@Override
			public void onInterval(SNInterval sninterval)
			{
				// Once the dialog is closed, by the countdown or the image, the ticks stop.
				if(!isShowing())
				{
					sninterval.stop();
					return;
				}
				time--;
				tvDao.text(time + "秒后消失");
				if(time == 0)
				{
					dismiss();
				}
			}
		});
		appManager = ManagerFactory.instance($).createAppManager();
		ivGo.click(new SNOnClickListener()
		{	
			@Override
			public void onClick(SNElement element)
			{
				appManager.openUrl("http://openbox.mobilem.360.cn/index/d/sid/1979115");
				dismiss();
			}
		});
	}

	// Swallows all key presses, so the dialog cannot be closed by keys
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}
}
