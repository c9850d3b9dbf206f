/*
 * Extracts news items from already-parsed jsoup HTML documents using CSS selectors, copying image,
 * link, title, text, author and date strings into bean objects. getNewsInfo handles two page
 * layouts chosen by w. getNewsVideoInfo builds video entries and, for each one, starts a
 * background thread that fetches the linked page and fills in the video URL later. Missing
 * elements yield empty strings from jsoup's text and attr rather than errors.
 */
package com.garbetia.newsinfo.utlis;

import com.garbetia.newsinfo.mode.NewsInfoBean;
import com.garbetia.newsinfo.mode.NewsVideoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupUtil {

    /**
     * Checks the substrings in order and returns the value of the first match, so text containing
     * both 初级 and 高级 gives 2, and text containing none of them gives 1.
     */
    private static float setDiff(String data) {
        if (data.contains("初级")) {
            return 2;
        } else if (data.contains("中级")) {
            return 4;
        } else if (data.contains("高级")) {
            return 5;
        } else {
            return 1;
        }

    }

    public static List<NewsInfoBean> getNewsInfo(Document document, int w) {
        Elements elements = null;
        // A w of 0 selects the report-stream layout; any other value, negative included, selects
        // the left-aligned list layout.
        if (w == 0) {
            elements = document.select("div>[class = news-wrap]>div[class = news-view report-stream]");
        } else {
            elements = document.select("div>[class = news-list]>div[class = list-view]>div[class = news-view left]");
        }

        List<NewsInfoBean> newInfoList = new ArrayList<>();
        for (Element element : elements) {
            NewsInfoBean newsInfoBean = new NewsInfoBean("", "", "", "", "", "");
            //获取图片url
            String imgUrl = element.select("div[class = news-img]>a>img").attr("src");
            newsInfoBean.setImgUrl(imgUrl);
            //获取新闻详情url
            String Url = element.select("div[class = news-img]>a").attr("href");
            newsInfoBean.setUrl(Url);
            //获取新闻标题
            if (w == 0) {
                String title = element.select("div[class = news-header]>a>p").text();
                newsInfoBean.setNewsTitle(title);
            } else {
                String title = element.select("div[class = news-img]>a>img").attr("alt");
                newsInfoBean.setNewsTitle(title);
            }
            //获取新闻内容
            String content = element.select("div[class = news-main]>p").text();
            newsInfoBean.setNewsContent(content);
            //获取作者姓名
            String name = element.select("div[class = news-footer]>p>span>a").text();
            newsInfoBean.setAuthor(name);
            //获取新闻时间
            String time = element.select("div[class = news-footer]>p>span[class = date]").text();
            newsInfoBean.setTime(time);
            newInfoList.add(newsInfoBean);

        }
        return newInfoList;

    }

    public static List<NewsVideoBean> getNewsVideoInfo(Document document) {
        Elements elements = document.select("div>[class = list-view card]>div[class = news-view left card]");

        List<NewsVideoBean> newsVideoList = new ArrayList<>();
        for (Element element : elements) {
            NewsVideoBean newsVideoBean = new NewsVideoBean("", "", "");
            //获取图片url
            final String imgUrl = element.select("div[class = news-img]>a>img").attr("src");
            newsVideoBean.setNewVideoImgUrl(imgUrl);
            //获取新闻标题
            final String title = element.select("div[class = news-right]>div[class = news-header]>h3>a").text();
            newsVideoBean.setNewsVideoTitle(title);
            //获取视频url
            final String url = element.select("div[class = news-img]>a").attr("href");
            // One thread is started per item and the method does not wait for any of them, so the
            // returned list can be read before setNewVideoUrl runs and the URL may still be the
            // initial empty string. These writes happen on the worker threads.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Document document = Jsoup.connect(url).get();
                        String videoUrl = document.select("div[class = video-view]>div[class = video-main]>video").attr("src");
                        newsVideoBean.setNewVideoUrl(videoUrl);

                    } catch (IOException e) {
                        // A failed fetch only prints the stack trace and leaves that item's video
                        // URL unset.
                        e.printStackTrace();
                    }
                }
            }).start();
            newsVideoList.add(newsVideoBean);

        }
        return newsVideoList;

    }
}
