/*
 * On any message, refills the proxy's KeywordsFlow with a fixed list of twenty names: it calls
 * rubKeywords, feeds each entry, then calls go2Show(2).
 */
package ti.tagsclound;

import android.os.Handler;
import android.os.Message;

class KeywordHandler extends Handler
{
    final TagsCloundProxy proxy;

    KeywordHandler(TagsCloundProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        proxy.keywordsFlow.rubKeywords();
        String[] vals = { "陈一", "周二", "马云", "马化腾", "张三丰", "阿里旺", "桌面精灵", "李彦宏", "滔滔", "吴三", "郑四", "茱莉亚", "罗密欧", "天猫", "淘宝", "冯五",
                "褚六", "猪八戒", "小网名", "乐无穷" };
        // The bound of 20 matches the array length; a shorter array would throw.
        for (int i = 0; i < 20; i++)
        {
            String tmp = vals[i];
            proxy.keywordsFlow.feedKeyword(tmp);
        }
        proxy.keywordsFlow.go2Show(2);
    }
}
