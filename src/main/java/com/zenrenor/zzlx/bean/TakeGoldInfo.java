/*
 * Mutable holder that TakeGoldInfoPresenterImp reads to fill the user_id, task_id and is_play form
 * fields; both ids start as empty strings, so unset ids go out empty, and isPlay defaults to 0.
 */
package com.zenrenor.zzlx.bean;

public class TakeGoldInfo {
    private String userId = "";
    private String taskId = "";
    private int isPlay;

    public String getUserId() {
        return userId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }
}
