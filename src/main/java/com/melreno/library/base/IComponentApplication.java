/*
 * Lets a module run its own setup against the shared application object.
 */
package com.melreno.library.base;

import com.melreno.library.BaseApplication;

/**
 * 组件的初始化入口，由主 Application 按类名加载后调用。
 */
public interface IComponentApplication {
    void init(BaseApplication application);
}
