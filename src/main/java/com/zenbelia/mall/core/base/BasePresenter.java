package com.zenbelia.mall.core.base;

/**
 * The same contract as Task under the name some presenters use: it adds nothing to execute().
 */
public interface BasePresenter extends Task {
}
