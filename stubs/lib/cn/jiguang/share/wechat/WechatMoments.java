/* Stand-in for JiGuang JShare (cn.jiguang.share), which no registry serves: the platform name. */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
