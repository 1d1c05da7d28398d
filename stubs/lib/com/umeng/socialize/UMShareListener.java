/* Stand-in for Umeng's share service (com.umeng.socialize), which no registry serves: only the type is named by this app. */
package com.umeng.socialize;

public interface UMShareListener {
}
