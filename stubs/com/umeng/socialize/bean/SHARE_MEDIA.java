/* Stand-in for Umeng share's platform names (Umeng is served by no registry reached here). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
