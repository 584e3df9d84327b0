package com.seldetia.ying.pin.entity;

/**
 * One video of the device: its date and duration are already formatted for display.
 */
public class MediaModel {
    private final String name;
    private final String path;
    private final String dateAdd;
    private final String duration;

    public MediaModel(String name, String path, String dateAdd, String duration) {
        this.name = name;
        this.path = path;
        this.dateAdd = dateAdd;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDateAdd() {
        return dateAdd;
    }

    public String getDuration() {
        return duration;
    }
}
