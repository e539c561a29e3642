// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no Maven
// registry serves: the layout handed to the 1.0.x listeners. It is the served refresh-layout-kernel's
// RefreshLayout under its 1.0.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
