package com.calvalix.pdfdesign.view;

/**
 * 刷新监听接口
 */
public interface OnRefreshListener {
	  /**
	   * 正在刷新
	   */
	  public void onRefresh();
	  /**
	   * 刷新完成
	   */
	  public void onRefreshFinished();
}
