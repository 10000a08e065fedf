/*
 * Pairs two public int ids, nameId and drawableId, both 0 until assigned.
 */
package com.lantevik.app.water.ui.m;

public class UserLayoutItem {
  public int nameId;
  public int drawableId;
}
