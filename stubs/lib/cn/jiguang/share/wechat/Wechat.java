/* Stand-in for JiGuang JShare (cn.jiguang.share), which no registry serves: the platform name. */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
