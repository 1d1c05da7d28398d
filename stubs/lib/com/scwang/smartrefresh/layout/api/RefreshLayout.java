/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: the members this app calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
