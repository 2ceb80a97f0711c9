/*
 * Bean for one node of a three-level tree of service options, where sub holds the next level's
 * nodes. The two position fields are transient, so Java serialization and Gson skip them and they
 * keep only values set on the client after parsing.
 */
package com.melreno.artisan.bean;

import java.util.List;

/**
 * 服务项目选项（三级）：level 1 为分类，2、3 为可选项目；sub 为下一级。
 * levelPosition / parentPosition 只在客户端使用。
 */
public class MyServiceInfoItem {

    private int id;
    private int adept_id;
    private int parent_id;
    private int level;
    private String name;
    private boolean saved;
    private List<MyServiceInfoItem> sub;

    private transient int levelPosition;
    private transient int parentPosition;

    public int getId() {
        return id;
    }

    public int getAdept_id() {
        return adept_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isSaved() {
        return saved;
    }

    public List<MyServiceInfoItem> getSub() {
        return sub;
    }

    public int getLevelPosition() {
        return levelPosition;
    }

    public void setLevelPosition(int levelPosition) {
        this.levelPosition = levelPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
