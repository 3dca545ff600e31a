/*
 * Describes one file to upload: the local path, the remote name it gets and a type label, plus a
 * flag for whether it has been sent.
 */
package com.welrozo.steward.bean;

public class uploadItem {
    private String localfile;
    private String remotefile;
    private String code;
    private String type;
    private String type_id;
    private int isVideo;
    private String name;
    /**
     * A boxed Boolean: the one-argument constructor leaves it null, so getIsUploaded can return
     * null and callers that unbox it must allow for that.
     */
    private Boolean isUploaded;
    public String getCode() {
        return code;
    }
    public uploadItem(String type) {
        this.type = type;
    }
    public uploadItem(String localfile, String remotefile, String type) {
        this.localfile = localfile;
        this.remotefile = remotefile;
        this.isUploaded = false;
        this.type = type;
    }
    /**
     * Returns true exactly when isVideo is 0, which is also its default value in a new instance.
     */
    public boolean getIsUploadVideo() {
        return isVideo == 0;
    }
    public String getType_id() {
        return type_id;
    }
    /**
     * Returns the name field under a type-oriented accessor name.
     */
    public String getType_name() {
        return name;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getLocalfile() {
        return localfile;
    }
    public String getRemotefile() {
        return remotefile;
    }
    public Boolean getIsUploaded() {
        return isUploaded;
    }
    public void setIsUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
    public void setLocalfile(String localfile) {
        this.localfile = localfile;
    }
    public void setRemotefile(String remotefile) {
        this.remotefile = remotefile;
    }
}
