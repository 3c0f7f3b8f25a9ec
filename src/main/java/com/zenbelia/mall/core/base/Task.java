package com.zenbelia.mall.core.base;

/**
 * A presenter or model that the screen starts with execute(). Contracts extend it; most
 * implementations load nothing until their own request methods are called.
 */
public interface Task {
    void execute();
}
