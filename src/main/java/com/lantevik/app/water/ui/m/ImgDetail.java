/*
 * Mutable record describing a stored image: file key and identifier, description, numeric type, id
 * and string dates. It has only getters and setters and no toString, so printing one gives
 * Object's default text.
 */
package com.lantevik.app.water.ui.m;

public class ImgDetail{

  // 更新日期
  private String updateDate;
  // 图片key
  private String fileKey;
  // 数据id
  private long id;
  // 描述
  private String imgDesc;
  // 图片唯一标识
  private String fileId;
  // 图片类型
  private long imgType;
  // 创建日期
  private String createDate;

  public String getUpdateDate(){
    return updateDate;
  }

  public void setUpdateDate(String updateDate){
    this.updateDate = updateDate;
  }

  public String getFileKey(){
    return fileKey;
  }

  public void setFileKey(String fileKey){
    this.fileKey = fileKey;
  }

  /**
   * As in AIConfig, the id accessors are spelled getid and setid with a lower-case i.
   */
  public long getid(){
    return id;
  }

  public void setid(long id){
    this.id = id;
  }

  public String getImgDesc(){
    return imgDesc;
  }

  public void setImgDesc(String imgDesc){
    this.imgDesc = imgDesc;
  }

  public String getFileId(){
    return fileId;
  }

  public void setFileId(String fileId){
    this.fileId = fileId;
  }

  /**
   * imgType is a long code whose values are not defined in this class. It defaults to 0.
   */
  public long getImgType(){
    return imgType;
  }

  public void setImgType(long imgType){
    this.imgType = imgType;
  }

  public String getCreateDate(){
    return createDate;
  }

  public void setCreateDate(String createDate){
    this.createDate = createDate;
  }
}
