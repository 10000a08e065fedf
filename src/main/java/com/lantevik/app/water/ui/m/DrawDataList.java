/*
 * Groups a point count with item and smoothing lists through public fields. With no constructor,
 * both lists start null.
 */
package com.lantevik.app.water.ui.m;

import com.lantevik.app.water.entity.SmoothEntity;
import com.lantevik.app.water.widget.listDailog.ListItem;

import java.util.ArrayList;
import java.util.List;

public class DrawDataList {
  public int points;
  public List<ListItem> itemEntityList;
  public ArrayList<SmoothEntity> smoothEntityList;
}
