/*
 * Shows a pull-to-refresh, load-more list of generated names for one naming type and routes taps
 * to the caller's callbacks. Each constructor stores its settings, builds the list, binds the
 * adapter to the shared list field and requests page 1. geneItems then fetches through
 * MakeNameService and clears or appends into that same list before notifying the adapter. The type
 * field decides which row holder onViewBind creates, and onDataBind and the item-click handler
 * cast to it, so all three must agree. A Titanium proxy gets a loaddata event carrying the page
 * number before every request.
 */
package com.garnelin.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.garnelin.config.BabyNameConfig;
import com.garnelin.data.MakeNameService;
import com.garnelin.interfaces.NameOnCollected;
import com.garnelin.interfaces.NameOnOpenNameDetail;
import com.garnelin.interfaces.NameOnPlaySound;
import com.garnelin.model.NameModel;
import com.sn.interfaces.SNAdapterListener;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNOnHttpResultListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.sn.models.SNHttpResultModel;
import com.sn.models.SNViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import me.maxwin.view.XListView;

import org.appcelerator.titanium.proxy.TiViewProxy;

public class NameListView extends ViewGroup {
	// main
	SNElement view;
	///////////// list
	SNElement lvMain;
	///////////// data
	ArrayList<NameModel> list;
	/**
	 * One-based page sent to the service; refresh resets it to 1 and load-more increments it
	 * before requesting.
	 */
	int page = 1;
	int pageCount = 20;

	String param = ""; // 参数

	int type;		// 名字类型 0: 吉祥取名, 1: 英文名, 2: 八字, 3: 五格, 4: 八卦, 5: 宝宝诗句, 6: 四字, 100: 双宝
	int gender = 0; // 性别
	String token = "";
	String firstName = "";
	boolean isIgnoreGrade;	// 忽略分数
	
	/**
	 * Comma-separated list; isNameCollected compares each entry after trimming.
	 */
	String collectedNames;	// 收藏的名字
	////////// Proxy /////////
	TiViewProxy proxy;
	////// SNManager /////
	SNManager manager;
	////// 点击事件 //////
	NameOnPlaySound onPlaySound;
	NameOnCollected onCollected;
	NameOnOpenNameDetail onOpenNameDetail;
	
	/**
	 * Builds a list with play-sound rows; collectedNames and firstName are not set here, and
	 * gender picks the row's sex icon.
	 */
	public NameListView(Context context, TiViewProxy _proxy, String _token, int _gender, int _type, 
			String _param, NameOnPlaySound _onPlaySound) {
		super(context);

		this.initBase(context, _proxy, _token, _type, _param);
		this.onPlaySound = _onPlaySound;
		this.gender = _gender;

		// 创建
		manager = new SNManager(context);

		// The list layout added in loadList becomes this view's only child, which onLayout and
		// onMeasure size.
		view = manager.create(this);
		view.backgroundColor(0);

		// loadList must run before bindList because bindList binds to lvMain, and geneItems comes
		// last because its callback notifies lvMain's adapter.
		loadList();
		bindList();
		
		geneItems(true, false);
	}

	/**
	 * Builds a list with collect and detail callbacks; gender stays 0 here.
	 */
	public NameListView(Context context, TiViewProxy _proxy, String _token, int _type, 
			String _firstName, String _collectedNames, String _param, boolean _isIgnoreGrade, NameOnCollected _onCollected, NameOnOpenNameDetail _onOpenNameDetail) {
		super(context);

		this.initBase(context, _proxy, _token, _type, _param);
		this.isIgnoreGrade = _isIgnoreGrade;
		this.collectedNames = _collectedNames;
		this.onCollected = _onCollected;
		this.onOpenNameDetail = _onOpenNameDetail;
		this.firstName = _firstName;
		// 创建
		manager = new SNManager(context);

		view = manager.create(this);
		view.backgroundColor(0);

		loadList();
		bindList();
		
		geneItems(true, false);
	}
	
	/**
	 * Stores the settings both constructors share.
	 */
	void initBase(Context context, TiViewProxy _proxy, String _token, int _type, String _param) {
		this.proxy = _proxy;
		this.type = _type;
		this.token = _token;
		this.param = _param;
	}
	
	/**
	 * Inflates the list layout, wires row taps and pull gestures, and adds the layout to this
	 * view.
	 */
	void loadList() {
		SNElement listViewBox = manager.layoutView("view_listmain");

		lvMain = listViewBox.find(manager.resourceId("lvMain"));

		// 子项点击
		lvMain.itemClick(new SNAdapterOnItemClickListener() {

			@Override
			public void onItemClick(SNViewHolder holder) {
				////////////////////// 宝宝吉祥名 ///////////////
				if (isBaseType()) {
					// The cast holds because onViewBind creates an XEViewHolder for exactly the
					// two types isBaseType accepts.
					XEViewHolder h = (XEViewHolder) holder;
					String name = h.name.text();
					String mean = h.model.Meaning;

					StringBuilder sbBuilder = new StringBuilder();
					sbBuilder.append(manager.format("        名字：{0}", name));

					// The meaning line is added only when non-empty, so a row named 清风 with no
					// meaning alerts just its name line.
					if (!manager.isNullOrEmpty(mean)) {
						sbBuilder.append(manager.format("\r\n        寓意：{0}", mean));
					}

					// English names also show their WuXing and Fate fields.
					if (type == BabyNameConfig.NAMETYPE_EM) {
						sbBuilder.append(manager.format("\r\n五行属性：{0}", h.model.WuXing));
						sbBuilder.append(manager.format("\r\n        运势：{0}", h.model.Fate));
					}
					manager.alert(sbBuilder.toString());
				} 
				///////////// 双宝
				else if (isShuangBao()) {
				} else {
					///////////// 八字、五格、八卦
					MainViewHolder h = (MainViewHolder) holder;

					if (onOpenNameDetail != null) {
						// Null stanza and title become empty strings before being passed on.
						if(h.model.Stanza == null)
							h.model.Stanza = "";
						
						if(h.model.Title == null)
							h.model.Title = "";
						
						// LastName was set in onDataBind to Name minus firstName, and the score is
						// the text shown in the row rather than one recomputed from the model.
						onOpenNameDetail.onOpenNameDetail(firstName, h.model.LastName, h.model.PinYin, h.fenshu.text(), h.model.Stanza, h.model.Title );
					}
				}
			}
		});

		lvMain.pullLoadEnable(true);
		lvMain.pullListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Page 1 with isLoadMoreData false makes the result replace the whole list.
				page = 1;
				// Load-more may have been turned off by an empty or failed page; a refresh starts over.
				lvMain.pullLoadEnable(true);
				geneItems(false, false);
			}

			@Override
			public void onLoadMore() {
				page ++;
				
				geneItems(false, true);
			}
		});

		view.add(listViewBox);
	}
	
	/**
	 * isFirstLoad shows and later closes a loading indicator; only the constructors pass true.
	 */
	void geneItems(final Boolean isFirstLoad, final Boolean isLoadMoreData) {
		if(isFirstLoad)
			manager.openLoading();

		String firstNameParam = "";
		
		// Only poem requests send firstName, so only they get highlighted stanzas and
		// surname-prefixed names from the service.
		if(isPoemType()) {
			firstNameParam = firstName;
		}
		
		if(proxy != null) {
			HashMap p = new HashMap();
			p.put("page", page);
			proxy.fireEvent("loaddata", p);
		}
		
		// The callback mutates list, the same instance the adapter was bound to, so
		// notifyDataSetChanged shows the change.
		MakeNameService.getName(page, pageCount, manager, token, type, firstNameParam, param, new SNOnHttpResultListener() {
			
			@Override
			public void OnHttpResultListener(SNHttpResultModel resultModel) {
				if(isFirstLoad)
					manager.closeLoading();
				
				// MakeNameService sets object only when at least one name parsed, so this branch
				// means a non-empty page.
				if(resultModel.object != null) {
					// Refresh and first load replace the list; load-more appends.
					if(!isLoadMoreData)
						list.clear();
					
					if(list == null)
						list = new ArrayList<NameModel>();
					list.addAll((ArrayList<NameModel>)resultModel.object);
					
					lvMain.getListViewAdapter().notifyDataSetChanged();
					
					// Refreshes pass a time label to pullStop; load-more stops without one.
					if(isLoadMoreData)
						lvMain.pullStop();
					else
						lvMain.pullStop("刚刚");
					
				} else {
					if(isLoadMoreData)
						lvMain.pullStop();
					else
						lvMain.pullStop("刚刚");
					
					// An empty or failed page ends load-more until the next refresh.
					lvMain.pullLoadFinish();
				}
			}
		});
	}
	
	void bindList() {
		// The adapter needs a non-null list to bind, and geneItems fills this same instance later.
		if (list == null)
			list = new ArrayList<NameModel>();

		lvMain.bindListAdapter(list, new SNAdapterListener() {

			@Override
			public SNViewHolder onViewBind(int pos) {
				SNViewHolder holder = null;
				/////////////////// 吉祥名和英文名
				if (type == BabyNameConfig.NAMETYPE_XM || type == BabyNameConfig.NAMETYPE_EM )
					holder = new XEViewHolder(manager.layoutView("view_listxn_item"));
				///////////////// 八字 五格 八卦
				else if (type != BabyNameConfig.NAMETYPE_SHUANGBAO)
					holder = new MainViewHolder(manager.layoutView("view_listmain_item"));
				///////////////////////// 双宝
				else if(type == BabyNameConfig.NAMETYPE_SHUANGBAO)
					holder = new TwinsViewHolder(manager.layoutView("view_listtwins_item"));
				return holder;
			}

			@Override
			public SNElement onDataBind(SNViewHolder viewHolder) {
				ViewHolder baseHolder = (ViewHolder)viewHolder;
				// The holder's pos indexes the shared list, so the list must not shrink between
				// notify and bind.
				NameModel model = list.get(baseHolder.pos);
				String name;
				
				// Twin rows show FirstName in the first slot and LastName in the second.
				if(isShuangBao()) {
					name = model.FirstName;
				}
				else {
					name = model.Name;
				}
				
				
				baseHolder.model = model;
				baseHolder.name.text(name);
				
				//////////////// 吉祥名和英文名
				if (isBaseType()) {
					XEViewHolder holder = (XEViewHolder) viewHolder;

					// The listener is set again on every bind so it captures the name of the row
					// now shown, since holders are reused.
					holder.read.click(new SNOnClickListener() {

						@Override
						public void onClick(SNElement view) {
							if (onPlaySound != null)
								onPlaySound.onPlaySound(name, holder.read);
						}
					});

					if (gender == BabyNameConfig.GENDER_NV)
						holder.sex.image(manager.resource("nv", "drawable"));
					else
						holder.sex.image(manager.resource("nan", "drawable"));

					return holder.view;
				} else if(!isShuangBao()){
					///////////////// 八字 五格 八卦
					final MainViewHolder holder = (MainViewHolder) viewHolder;
					// Removes every occurrence of firstName from the full name; with firstName 李,
					// Name 李清风 becomes 清风.
					final String lastName = model.Name.replace(firstName, "");

					// The collect icon reflects collectedNames at bind time.
					if (isNameCollected(name))
						holder.collect.image(manager.resourceDrawable("collect_icon"));
					else
						holder.collect.image(manager.resourceDrawable("cannel_collect_icon"));
					
					holder.collect.click(new SNOnClickListener() {
						
						@Override
						public void onClick(SNElement view) {
							if(onCollected != null)
								onCollected.onCollected(firstName, lastName, holder.collect );
						}
					});
					
					// Writes the derived given name back into the model for the item-click
					// handler.
					holder.model.LastName = lastName;
					// Rounds to one decimal, so a Score of 92.56 is shown as 92.6.
					String score = String.format("%.1f", model.Score);

					//////////// 分数 //////////
					if (isIgnoreGrade())
						holder.fenshuBox.visible(View.GONE);
					else
						holder.fenshu.text(score);

					//////////// 八卦 //////////
					if (isBauGuaType()) {
						holder.baguaBox.visible(View.VISIBLE);
						holder.bagua.text(model.BianGua);
					}
					
					//////////// 八字 //////////
					if (isBaziType()) {
						String wuxings = model.WuXing;

						holder.wuxingBox.visible(View.VISIBLE);

						// All five slots are hidden first so a reused holder does not keep slots
						// from an earlier row; each WuXing character then shows one slot, e.g. 金木水
						// shows the first three.
						for (int i = 0; i < 5; i++) {
							SNElement element = holder.wuxings.get(i);
							element.visible(View.GONE);
						}

						for (int i = 0; i < wuxings.toCharArray().length; i++) {
							char w = wuxings.charAt(i);
							SNElement element = holder.wuxings.get(i);
							element.visible(View.VISIBLE);
							element.text(w + "");
						}
					}

					if(isPoemType()) {
						holder.poemBox.visible(View.VISIBLE);
						// Html.fromHtml renders the font tags MakeNameService inserted around the
						// name characters.
						holder.poem.text(Html.fromHtml(model.StanzaHtml));
					}
					
					return holder.view;
				} else {
					final TwinsViewHolder holder = (TwinsViewHolder)viewHolder;
					// Each twin has its own given name, derived like the main row's, and its own
					// collect icon and detail tap.
					final String nameLast = model.LastName;
					final String lastName = model.FirstName.replace(firstName, "");
					final String lastNameLast = model.LastName.replace(firstName, "");

					if (isNameCollected(name))
						holder.collect.image(manager.resourceDrawable("collect_icon"));
					else
						holder.collect.image(manager.resourceDrawable("cannel_collect_icon"));
					
					holder.collect.click(new SNOnClickListener() {
						
						@Override
						public void onClick(SNElement view) {
							if(onCollected != null)
								onCollected.onCollected(firstName, lastName, holder.collect );
						}
					});
					
					if (isNameCollected(nameLast))
						holder.collectLast.image(manager.resourceDrawable("collect_icon"));
					else
						holder.collectLast.image(manager.resourceDrawable("cannel_collect_icon"));
					
					holder.collectLast.click(new SNOnClickListener() {
						
						@Override
						public void onClick(SNElement view) {
							if(onCollected != null)
								onCollected.onCollected(firstName, lastNameLast, holder.collectLast );
						}
					});
					
					holder.nameLast.text(nameLast);
					holder.pinyin.text(model.FirstPinYin);
					holder.pinyinLast.text(model.LastPinYin);
					
					// 奇偶行背景交替
					if(holder.pos % 2 == 0)
						holder.main.backgroundColor(manager.colorRes(manager.resourceColor("item_bg_2")));
					else
						holder.main.backgroundColor(manager.colorRes(manager.resourceColor("item_bg")));
					
					holder.firstBox.click(new SNOnClickListener() {

						@Override
						public void onClick(SNElement view) {
							if (onOpenNameDetail != null) {
								// Twin details carry only pinyin; score, poem and title are passed
								// empty.
								onOpenNameDetail.onOpenNameDetail(firstName, lastName, holder.model.FirstPinYin, "", "", "");
							}
						}
					});
					
					holder.lastBox.click(new SNOnClickListener() {

						@Override
						public void onClick(SNElement view) {
							if (onOpenNameDetail != null) {
								onOpenNameDetail.onOpenNameDetail(firstName, lastNameLast, holder.model.LastPinYin, "", "", "");
							}
						}
					});
					
					return holder.view;
				} 
				
			}
		});
	}

	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	class ViewHolder extends SNViewHolder {
		public static final String NAME = "name";

		NameModel model;
		/**
		 * Java runs these field initializers after super(_v) returns, so find searches the
		 * holder's row view as the superclass constructor left it.
		 */
		SNElement name = view.find(manager.resource(NAME, "id"));

		public ViewHolder(SNElement _v) {
			super(_v);
		}
	}
	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	class TwinsViewHolder extends ViewHolder {
		public static final String PINYIN = "pinyin";
		public static final String PINYINLAST = "pinyinLast";
		public static final String COLLECT = "collect";
		public static final String COLLECTLAST = "collectLast";
		public static final String MAIN = "main";
		public static final String FIRSTBOX = "firstBox";
		public static final String LASTBOX = "lastBox";
		public static final String NAMELAST = "nameLast";

		SNElement main = view.find(manager.resourceId(MAIN));
		SNElement firstBox = view.find(manager.resourceId(FIRSTBOX));

		SNElement collect = view.find(manager.resourceId(COLLECT));

		SNElement pinyin = view.find(manager.resourceId(PINYIN));
		SNElement lastBox = view.find(manager.resourceId(LASTBOX));

		SNElement collectLast = view.find(manager.resourceId(COLLECTLAST));

		SNElement nameLast = view.find(manager.resourceId(NAMELAST));

		SNElement pinyinLast = view.find(manager.resourceId(PINYINLAST));

		public TwinsViewHolder(SNElement _v) {
			super(_v);
		}
	}
	
	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	class MainViewHolder extends ViewHolder {
		////////////// 五行 /////////////////////
		public static final String WUXINGBOX = "wuxingBox";
		/**
		 * Prefix for the five slot ids wuxing_0 to wuxing_4 looked up in the constructor.
		 */
		public static final String WUXINGS = "wuxing_";
		// Child
		SNElement wuxingBox = view.find(manager.resourceId(WUXINGBOX));
		/**
		 * Filled in the constructor with exactly five elements, indexed by WuXing character
		 * position in onDataBind.
		 */
		ArrayList<SNElement> wuxings;

		public static final String BAGUABOX = "baguaBox";
		public static final String BAGUA = "bagua";
		// Child
		SNElement baguaBox = view.find(manager.resourceId(BAGUABOX));
		SNElement bagua = view.find(manager.resourceId(BAGUA));

		public static final String PINYINBOX = "pinyinBox";
		public static final String PINYIN = "pinyin";
		// Child
		SNElement pinyinBox = view.find(manager.resourceId(PINYINBOX));
		SNElement pinyin = view.find(manager.resourceId(PINYIN));

		public static final String FENSHUBOX = "fenshuBox";
		public static final String FENSHU = "fenshu";
		// Child
		SNElement fenshuBox = view.find(manager.resourceId(FENSHUBOX));
		SNElement fenshu = view.find(manager.resourceId(FENSHU));

		public static final String COLLECT = "collect";
		// Child
		SNElement collect = view.find(manager.resourceId(COLLECT));
		
		public static final String POEMBOX = "poemBox";
		public static final String POEM = "poem";
		// Child
		SNElement poemBox = view.find(manager.resourceId(POEMBOX));
		SNElement poem = view.find(manager.resourceId(POEM));

		public MainViewHolder(SNElement _v) {
			super(_v);

			// The list is created on the first pass and then receives one element per id suffix 0
			// to 4.
			for (int i = 0; i < 5; i++) {
				if (wuxings == null)
					wuxings = new ArrayList<SNElement>();
				wuxings.add(view.find(manager.resourceId(WUXINGS + i)));
			}
		}
	}
	
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	class XEViewHolder extends ViewHolder {
		public static final String READ = "read";
		public static final String MEAN = "yuyi";
		public static final String MEANTITLE = "yuyiTitle";
		public static final String SEX = "sex";

		SNOnClickListener readClick;

		SNElement mean = view.find(manager.resourceId(MEAN));
		SNElement read = view.find(manager.resourceId(READ));

		SNElement sex = view.find(manager.resourceId(SEX));

		SNElement meanTitle = view.find(manager.resourceId(MEANTITLE));

		public XEViewHolder(SNElement _v) {
			super(_v);
		}
	}
	
	
	/**
	 * Places the single child at the origin, sized to the wrapped view's own width and height
	 * rather than to l, t, r, b.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (getChildCount() > 0) {
			View mainView = getChildAt(0);
			mainView.layout(0, 0, view.width(), view.height());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The child is measured with the same specs this view received.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (getChildCount() > 0) {
			this.measureViews(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void measureViews(int widthMeasureSpec, int heightMeasureSpec) {
		if (getChildCount() > 0) {
			View mainView = getChildAt(0);
			mainView.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	//////////////////// 是否是吉祥 //////////////////
	boolean isBaseType() {
		// True only for XM and EM; this must match the XE branch of onViewBind.
		return type == BabyNameConfig.NAMETYPE_XM || type == BabyNameConfig.NAMETYPE_EM;
	}
	
	//////////////////// 是否是八字 //////////////////
	boolean isBaziType() {
		return type == BabyNameConfig.NAMETYPE_BAZI;
	}
	
	//////////////////// 是否是五格 //////////////////
	boolean isWugeType() {
		return type == BabyNameConfig.NAMETYPE_WUGE;
	}
	
	//////////////////// 是否是八卦 //////////////////
	boolean isBauGuaType() {
		return type == BabyNameConfig.NAMETYPE_BAGUA; 
	}
	
	//////////////////// 是否是宝宝诗句 //////////////////
	boolean isPoemType() {
		return type == BabyNameConfig.NAMETYPE_POEM; 
	}
	
	//////////////////// 是否是四字 //////////////////
	boolean isSiZiType() {
		return type == BabyNameConfig.NAMETYPE_SIZI; 
	}
	
	//////////////////// 是否是双胞胎 //////////////////
	boolean isShuangBao() {
		return type == BabyNameConfig.NAMETYPE_SHUANGBAO;
	}
	////////////////// 是否忽略分数 //////////////////////
	boolean isIgnoreGrade() {
		// Poem names always ignore grading, whatever isIgnoreGrade was set to.
		if (type == BabyNameConfig.NAMETYPE_POEM) {
			return true;
		} else
			return isIgnoreGrade;
	}
	
	// ///////////// 五行颜色 //////////////
	int getWuxingColor(char existWuxingValue) {
		if (existWuxingValue == '金')
			return manager.resourceColor("wuxing_jin");
		else if (existWuxingValue == '木')
			return manager.resourceColor("wuxing_mu");
		else if (existWuxingValue == '水')
			return manager.resourceColor("wuxing_shui");
		else if (existWuxingValue == '火')
			return manager.resourceColor("wuxing_huo");
		else if (existWuxingValue == '土')
			return manager.resourceColor("wuxing_tu");
		return 0;
	}

	// ///////////// 是否已经收藏 //////////////
	boolean isNameCollected(String name) {
		// Exact match after trimming, so with 清风, 明月 stored, 明月 is found but 明 is not.
		String[] names = collectedNames.split(",");
		if (names == null || names.length == 0)
			return false;

		for (String item : names) {
			if (item.trim().equals(name.trim()))
				return true;
		}

		return false;
	}
	
	/**
	 * Nothing is redrawn here; rows show the new state the next time they are bound.
	 */
	public void setCollectNames(String _collectedNames) {
		this.collectedNames = _collectedNames;
	}
}
