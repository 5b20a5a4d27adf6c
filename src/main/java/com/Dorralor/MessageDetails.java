package com.Dorralor;

/**
 * One item of the list: Splash_Screen fills it from the server's JSON and MainActivity shows it.
 * The "Des" value is stored through setDes in Date, which the row prints after "Published on ".
 */
public class MessageDetails {
    int id;
    String title, image_url, video_url, time, Date;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDes(String des) {
        Date = des;
    }
}
