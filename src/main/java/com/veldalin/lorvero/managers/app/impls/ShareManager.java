/*
 * Shares app and name messages through SNShare from the current activity. shareTask and shareName
 * build their text from string resources. shareChongMing builds a ShareOptionModel from a
 * count-based message and hands it to share. share copies the title, content, URL, image and
 * listener from the option. The three fixed shares attach the same download URL and the bundled
 * shareicon.jpg image.
 */
package com.veldalin.lorvero.managers.app.impls;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.app.interfaces.IShareManager;
import com.veldalin.lorvero.models.ShareOptionModel;
import com.sn.main.SNManager;
import com.sn.sdk.interfaces.SNShareListener;
import com.sn.sdk.sharesdk.SNShare;

public class ShareManager extends BaseManager implements IShareManager {
    private static final String SHARE_DOWNLOAD_APP_URL ="http://www.share-app.example/m/";
    public ShareManager(SNManager _$) {
        super(_$);
    }

    @Override
    public void shareTask(SNShareListener snShareListener) {
        String title = $.stringResId(R.string.share_app);
        // The title and content both come from the same resource, R.string.share_app.
        String content = $.stringResId(R.string.share_app);
        SNShare.instance($.getActivity(),0)
                .share(title, content, SHARE_DOWNLOAD_APP_URL, "shareicon.jpg", snShareListener);
    }

    @Override
    public void shareName(String name, SNShareListener snShareListener) {
        String content = $.util.strFormat($.stringResId(R.string.share_name), name);
        SNShare.instance($.getActivity(),0)
                .share(content, content, SHARE_DOWNLOAD_APP_URL, "shareicon.jpg", snShareListener);
    }

    @Override
    public void share(ShareOptionModel shareOption) {
        SNShare.instance($.getActivity(),0).
                share(shareOption.getTitle(), shareOption.getContent(), shareOption
                        .getUrl(), shareOption.getImageUrl(), shareOption.getSnShareListener());
    }

    @Override
    public void shareChongMing(String name, int count) {
        ShareOptionModel shareOption = new ShareOptionModel($);
        String text = "";
        // The count bands are at most 1, at most 100, at most 1000, at most 10000, and above
        // 10000; zero and negatives fall in the first band. Example: a count of 250 fails the
        // first two tests and takes the third message.
        if(count<=1){
            text="我使用云帆取名app分析了自己名字，全国没有一个人和我同名，我的名字果然是独一无二";
        }else if(count<=100){
            text="我使用云帆取名app分析了自己名字，全国和我重名的只有"+count+"人，我的名字果然是与众不同";
        }else if(count<=1000){
            text="我使用云帆取名app分析了自己名字，全国和我重名的有"+count+"人，我的名字还算独特";
        }else if(count<=10000){
            text="我使用云帆取名app分析了自己名字，全国和我重名的有"+count+"人，我的名字挺受欢迎";
        }else{
            text="我使用云帆取名app分析了自己名字，全国和我重名的有"+count+"人，我的名字已经满大街了";
        }
        // The fixed suffix is appended to whichever band message was chosen.
        shareOption.setContent(text + "！快来看看你的名字有多少人使用吧～");
        shareOption.setImageUrl("shareicon.jpg");
        shareOption.setTitle("分享一个可以查询全国重名分析的app，好棒！");
        shareOption.setUrl(SHARE_DOWNLOAD_APP_URL);
        share(shareOption);
    }
}
