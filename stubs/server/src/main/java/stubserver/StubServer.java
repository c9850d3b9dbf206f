// Stand-in for the servers the app names (account API, app config, news feeds and articles, shop APIs): one local HTTP server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 只听 127.0.0.1；按路径和参数作答，不看 host（应用的拦截器把所有请求改到这里）。
 * 账号存在内存里；新闻按 feed/页码生成；店铺数据来自 shops.json。
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int FEED_PAGES = 11, FEED_SIZE = 8, LIST_SIZE = 10, TJ_SIZE = 4;
    private static final List<String> FEEDS = List.of("toutiao", "txs", "nc");
    private static final Pattern FEED = Pattern.compile("/wap/data/news/(toutiao|txs|nc)/page_(zt_)?(\\d+)\\.json");
    private static final Pattern ARTICLE = Pattern.compile("/wap/data/news/article/(\\d+)\\.json");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4kWUDAAPMAY+YcGaRAAAAAElFTkSuQmCC");

    static final class Cat {
        int id;
        String name;
        List<String> subs;
    }

    static final class Shop {
        int id, cat, min, max, store, join, num;
        String title, sub, company, product, place, year;
    }

    static final class Shops {
        List<Cat> categories;
        List<Shop> shops;
    }

    static final class News {
        Map<String, String> feeds;
        List<String> sources, topics;
        List<Map<String, String>> stocks;
    }

    private final Shops data = load("shops.json", Shops.class);
    private final News news = load("news.json", News.class);
    private final JsonObject main = load("main.json", JsonObject.class);
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final HttpServer server;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** 在 port 上启动（0 = 任一空闲端口）。 */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** 端口取 args[0]，默认 8090；一直运行。 */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("http://127.0.0.1:" + s.port());
    }

    private static <T> T load(String name, Class<T> type) {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream(name), UTF_8)) {
            return GSON.fromJson(r, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            Object body;
            try {
                body = route(uri.getPath().trim(), query(uri.getRawQuery()), host);
            } catch (RuntimeException e) {
                body = new Resp(400, "text/plain", "bad request".getBytes(UTF_8));
            }
            Resp r = body == null ? new Resp(404, "text/plain", "not found".getBytes(UTF_8))
                    : body instanceof Resp ? (Resp) body
                    : new Resp(200, "application/json", GSON.toJson(body).getBytes(UTF_8));
            ex.getResponseHeaders().set("Content-Type", r.type + (r.type.startsWith("image") ? "" : "; charset=utf-8"));
            ex.sendResponseHeaders(r.code, r.body.length);
            ex.getResponseBody().write(r.body);
        } finally {
            ex.close();
        }
    }

    private record Resp(int code, String type, byte[] body) { }

    /** 重复的参数以最后一个为准。 */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            q.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
        return q;
    }

    /** 返回要作 JSON 的对象、Resp，或 null（404）。 */
    private Object route(String path, Map<String, String> q, String host) {
        String base = "http://" + host, p = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        String phone = q.getOrDefault("phone", ""), pwd = q.getOrDefault("password", "");
        Matcher m;
        switch (p) {
            case "/system/login":
                return !accounts.containsKey(phone) ? "账号不存在，请先注册" : accounts.get(phone).equals(pwd) ? "S" : "密码错误";
            case "/system/register":
                return accounts.putIfAbsent(phone, pwd) == null ? "注册成功" : "该手机号已注册";
            case "/system/resetPassword":
                return accounts.replace(phone, pwd) != null ? "修改密码成功" : "账号不存在";
            case "/system/loginOut":
                return accounts.remove(phone) != null ? "注销成功" : "账号不存在";
            case "/YOUR_MOCK_ID.mock/appconfig":
                return map("isUpdate", 0, "isWap", 0, "sudateUrl", base + "/app/update.html", "wapUrl", base + "/app/wap.html");
            case "/app/update.html": case "/app/wap.html":
                return new Resp(200, "text/html", ("<html><body><h3>" + (p.contains("wap") ? "资讯招商 网页版" : "已是最新版本")
                        + "</h3></body></html>").getBytes(UTF_8));
            case "/portal/Carousel/pageProject":
                return wrap(slice(data.shops, page(q), TJ_SIZE, base));
            case "/portal/Carousel/project":
                return Map.of("new", data.shops.stream().sorted(Comparator.comparingInt((Shop s) -> -s.id)).limit(6)
                        .map(s -> map("app_img", img(base, "shop" + s.id), "category_id", "" + subId(s), "id", s.id,
                                "max_money", "" + s.max, "message_num", "" + s.num, "min_money", "" + s.min,
                                "parent_id", "" + s.cat, "paystate", "1", "title", s.title)).collect(Collectors.toList()));
            case "/monitor/ad_show.php": return hot(base);
            case "/portal/Selecapp/project_list": {
                String k = q.getOrDefault("keyword", "");
                List<Shop> hits = data.shops.stream().filter(s -> s.title.contains(k) || cat(s.cat).name.contains(k) || s.sub.contains(k))
                        .collect(Collectors.toList());
                return wrap(slice(hits, page(q), LIST_SIZE, base));
            }
            case "/portal/Detail/project": {
                Shop s = shop(Integer.parseInt(q.getOrDefault("id", "0")));
                return s == null ? null : wrap(shopInfo(s, base, host));
            }
            case "/SearchList/getCateHot.php":
                return wrap(data.categories.stream().map(c -> map("id", "" + c.id, "project_name", c.name)).collect(Collectors.toList()));
            case "/portal/CateData/index": {
                Cat c = cat(Integer.parseInt(q.getOrDefault("id", "0")));
                if (c == null) return null;
                List<Object> realtime = new ArrayList<>();
                for (String sub : c.subs) realtime.add(map("c_id", "" + (c.id * 100 + c.subs.indexOf(sub) + 1), "c_name", sub,
                        "c_url", base + "/portal/Selecapp/project_list?keyword=" + URLEncoder.encode(sub, UTF_8) + "&page=1"));
                return wrap(map("ad_img", img(base, "ad" + c.id), "brand", data.shops.stream().filter(s -> s.cat == c.id)
                        .map(s -> brand(s, base)).collect(Collectors.toList()), "realtime", realtime));
            }
            case "/index.php/api/index/index": return main;
            case "/index.php/api/customer/view": {
                String b = q.getOrDefault("brand", "");
                Shop s = data.shops.stream().filter(x -> x.title.equals(b) || x.company.equals(b)).findFirst()
                        .orElse(b.isEmpty() ? null : data.shops.stream().filter(x -> x.title.contains(b) || b.contains(x.title))
                                .findFirst().orElse(null));
                return s == null ? null : brandPage(s, base);
            }
        }
        if ((m = FEED.matcher(p)).matches() && (m.group(1).equals("toutiao") == (m.group(2) != null))) {
            int page = Integer.parseInt(m.group(3));
            return page < 1 || page > FEED_PAGES ? null : feed(FEEDS.indexOf(m.group(1)) + 1, page, base);
        }
        if ((m = ARTICLE.matcher(p)).matches()) return article(Integer.parseInt(m.group(1)), base);
        if (p.startsWith("/img/") && p.endsWith(".png")) return new Resp(200, "image/png", PNG);
        return null;
    }

    // ---- news ----

    /** 文章 id = feed*100000 + page*100 + i。 */
    private Object feed(int f, int page, String base) {
        List<Object> items = new ArrayList<>();
        for (int i = 1; i <= FEED_SIZE; i++) {
            int id = f * 100000 + page * 100 + i;
            items.add(map("advTypeShare", "0", "countid", id, "id", id, "img", i % 2 == 1 ? img(base, "news" + id) : "",
                    "otime", otime(page, i), "resType", "1", "source", source(id),
                    "stock", f == 3 ? List.of(news.stocks.get(i % news.stocks.size())) : List.of(),
                    "summary", topic(f, page, i) + "。", "title", title(f, page, i), "type", FEEDS.get(f - 1),
                    "uNum", "" + (id % 97 + 3), "url", articleUrl(base, id), "views", "" + (id % 1000 + 120)));
        }
        String pre = f == 1 ? "page_zt_" : "page_";
        Map<String, Object> header = map("bigImgNews", List.of(), "first", pre + "1.json", "last", pre + FEED_PAGES + ".json",
                "next", page < FEED_PAGES ? pre + (page + 1) + ".json" : "", "pagesize", FEED_SIZE,
                "pre", page > 1 ? pre + (page - 1) + ".json" : "", "totalpage", FEED_PAGES, "totalsize", FEED_PAGES * FEED_SIZE);
        return List.of(map("data", items, "header", header));
    }

    private Object article(int id, String base) {
        int f = id / 100000, page = id / 100 % 1000, i = id % 100;
        if (f < 1 || f > FEEDS.size() || page < 1 || page > FEED_PAGES || i < 1 || i > FEED_SIZE) return null;
        int next = f * 100000 + page * 100 + i % FEED_SIZE + 1;
        String content = "<p>" + source(id) + "讯 " + topic(f, page, i) + "。记者从有关方面了解到，相关工作正有序推进，"
                + "下一步将继续加强统筹协调，推动各项措施落地见效。</p><p>延伸阅读：<a href=\"" + articleUrl(base, next) + "\">"
                + title(f, page, i % FEED_SIZE + 1) + "</a></p>";
        return List.of(map("content", content, "id", "" + id, "img", img(base, "news" + id), "otime", otime(page, i),
                "source", source(id), "title", title(f, page, i), "uNum", "" + (id % 97 + 3)));
    }

    private String topic(int f, int page, int i) { return news.topics.get((f * 5 + page * 3 + i) % news.topics.size()); }

    private String title(int f, int page, int i) {
        return "【" + news.feeds.get(FEEDS.get(f - 1)) + "·第" + page + "页】" + topic(f, page, i);
    }

    private String source(int id) { return news.sources.get(id % news.sources.size()); }

    private static String otime(int page, int i) { return String.format("2024-05-%02d %02d:%02d", 29 - page, 8 + i, i * 7 % 60); }

    private static String articleUrl(String base, int id) { return base + "/wap/data/news/article/" + id + ".json"; }

    // ---- shops ----

    private static String img(String base, String name) { return base + "/img/" + name + ".png"; }

    private static Map<String, Object> wrap(Object data) { return map("code", 200, "msg", "success", "data", data); }

    private static int page(Map<String, String> q) { return Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))); }

    private Shop shop(int id) { return data.shops.stream().filter(s -> s.id == id).findFirst().orElse(null); }

    private Cat cat(int id) { return data.categories.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    private int subId(Shop s) { return s.cat * 100 + cat(s.cat).subs.indexOf(s.sub) + 1; }

    /** 第 page 页的 size 个店铺；超出末尾为空列表。 */
    private List<Object> slice(List<Shop> shops, int page, int size, String base) {
        int from = Math.min((page - 1) * size, shops.size());
        return shops.subList(from, Math.min(from + size, shops.size())).stream().map(s -> shopBean(s, base)).collect(Collectors.toList());
    }

    private String desc(Shop s) {
        return s.title + "，" + cat(s.cat).name + "·" + s.sub + "品牌，主营" + s.product + "，总部位于" + s.place + "。";
    }

    private Map<String, Object> shopBean(Shop s, String base) {
        String img = img(base, "shop" + s.id);
        return map("app_img", img, "category_id", "" + subId(s), "company", s.company, "description", desc(s), "establish", s.year,
                "first_img", img, "first_support", "免费培训", "id", "" + s.id, "join_store", "" + s.join, "logo", img,
                "max_money", "" + s.max, "message_num", "" + s.num, "min_money", "" + s.min, "month_message_num", "" + s.num / 12,
                "name", s.title, "num", s.num, "parent_id", "" + s.cat, "paystate", "1", "product", s.product,
                "store", "" + s.store, "three_img", img, "three_support", "开业指导", "title", s.title, "title_key", s.sub,
                "total_direct_store", "" + s.store, "total_store", "" + (s.store + s.join), "two_img", img,
                "two_support", "统一配送", "birthplace", s.place);
    }

    private Map<String, Object> shopInfo(Shop s, String base, String host) {
        List<Object> imgs = new ArrayList<>();
        for (int k = 1; k <= 3; k++) imgs.add(map("file_path", "/" + host + "/img/shop" + s.id + "_" + k + ".png", "id", k, "project_id", s.id));
        int price = 15 + s.id % 7 * 5, flow = 150 + s.id % 9 * 30, sub = subId(s);
        String intro = "<p>" + desc(s) + "品牌创立于" + s.year + "年，现有直营店" + s.store + "家、加盟店" + s.join
                + "家，提供选址、装修、培训、配送一站式支持。</p><p>如果您对【" + s.title + "】项目感兴趣，请在下方留言，我们会及时与您联系!</p>";
        return map("area", 1, "birthplace", s.place, "category_id", sub, "cname", s.sub, "company", s.company, "cpinyin", "",
                "date_long", "" + (6 + s.id % 12), "deposit", "2", "description", desc(s), "equipment_fee", "3", "establish", s.year,
                "fate", 35 + s.id % 20, "fee_is_show", "1", "fee_num", "1", "flow", flow, "franchise_fee", "" + s.min / 2,
                "id", s.id, "img", imgs, "industry_child_id", sub, "introduce", intro, "jmw_industry_child_id", sub,
                "jmw_industry_id", s.cat, "join_store", s.join, "logo", img(base, "shop" + s.id), "max_money", s.max,
                "message_num", s.num, "message_tips", "已有" + s.num + "人申请加盟", "min_money", s.min, "mip_introduce", intro,
                "month_message_num", s.num / 12, "num", s.num, "parent_id", s.cat, "paystate", 1, "pname", cat(s.cat).name,
                "post_hits", s.num * 3, "ppinyin", "", "price", price, "product", s.product, "project_id", s.id,
                "rate_of_return", "30%", "ratting", 4.5, "ratting_value", "4.5", "registered_capital", "500万元",
                "return_time", "12个月", "status", 1, "store", s.store, "sum_money", "" + (s.min + s.max) / 2, "title", s.title,
                "total", price * flow * 30, "total_direct_store", s.store, "total_store", s.store + s.join, "user_id", 1);
    }

    private Map<String, Object> brand(Shop s, String base) {
        return map("app_img", img(base, "shop" + s.id), "area", 1, "birthplace", s.place, "category_id", subId(s), "company", s.company,
                "description", desc(s), "establish", s.year, "id", s.id, "logo", img(base, "shop" + s.id), "max_money", s.max,
                "message_num", s.num, "min_money", s.min, "parent_id", s.cat, "paystate", 1, "post_hits", s.num * 3,
                "product", s.product, "registered_capital", "500万元", "status", 1, "store", s.store, "title", s.title);
    }

    private Object hot(String base) {
        List<Object> list = new ArrayList<>();
        data.shops.stream().sorted(Comparator.comparingInt((Shop s) -> -s.num)).limit(4).forEach(s -> {
            String img = img(base, "shop" + s.id), url = base + "/portal/Detail/project?id=" + s.id + "&new_fee=1";
            Map<String, Object> attach = map("brand_name", s.title, "buildtime", s.year, "category", "", "direct_store", "" + s.store,
                    "industry_child_id", "" + subId(s), "industry_child_name", s.sub, "industry_id", "" + s.cat,
                    "industry_name", cat(s.cat).name, "join_store", "" + s.join, "m_search_list_img", img, "max_money", "" + s.max,
                    "message_num", "" + s.num, "min_money", "" + s.min, "paystate", "1", "search_list_img", img,
                    "show_1831", 0, "show_1831_img", "", "tag", "");
            list.add(map("add_time", "2024-05-20", "attach", attach, "description", desc(s), "detail_description", desc(s),
                    "detail_title", s.title, "id", "" + s.id, "img_andriod", img, "img_ios", img, "is_show", "1", "keyword", "",
                    "name", s.title, "target_id", "" + s.id, "title", "热门专题：" + s.title, "type", "1",
                    "url_andriod", url, "url_ios", url));
        });
        return map("code", 200, "count", list.size(), "data", list, "data_group", List.of(),
                "list_ad", Map.of("12", map("description", "热门加盟专题", "id", "12", "keyword", "", "target_id", "0", "title", "热门专题")),
                "list_ad_group", List.of(), "msg", "success");
    }

    /** ShopInfoBean1：品牌页。 */
    private Object brandPage(Shop s, String base) {
        String img = img(base, "shop" + s.id), id = "" + s.id, catName = cat(s.cat).name;
        Map<String, Object> company = fill("banner bond brand_name card_img card_time_start cid company_name create_date description "
                + "first_name first_position first_tel franchise_area franchise_fee id investment_amount investment_amount_s is_relation "
                + "keywords scope_operation second_name second_position second_tel stores_number suitable_crowd switchboard title website",
                "brand_name", s.title, "cid", id, "company_name", s.company, "description", desc(s), "franchise_area", "全国",
                "franchise_fee", s.min / 2 + "万", "id", id, "investment_amount", s.min + "-" + s.max + "万", "keywords", s.sub,
                "scope_operation", s.product, "stores_number", "" + (s.store + s.join), "suitable_crowd", "创业者、个体商户", "title", s.title);
        Map<String, Object> customer = fill("address adminhide adminid allow_login apikey apiurl attention_degree bannerimg capital city "
                + "createip createtime deleted district email fullname gid haibao headimg hide_adminid hide_time hidetag id is_create_brand "
                + "isbanner islogin ispushmsg isshow listshow mobile models nickname openid password province provincename reply_rank "
                + "reply_time serviceid sex showhaibao sortid spider tag tex68uid trade tradedir type unionid username visit visit_diff "
                + "visit_radix whitelist wximg", "address", s.place, "bannerimg", img, "capital", s.min + "万", "company", company,
                "fullname", s.company, "headimg", img, "id", id, "nickname", s.title, "postion_ids", List.of("1"),
                "provincename", s.place, "trade", catName, "trade_ids", List.of("" + s.cat), "visit", "" + s.num * 3);
        List<Object> pics = new ArrayList<>();
        for (int k = 1; k <= 3; k++) pics.add(map("alt", s.title, "category", catName, "cid", id, "id", id + k,
                "img", img(base, "shop" + id + "_" + k), "sortid", "" + k, "uploadtime", "2024-05-0" + k));
        List<Object> items = data.shops.stream().filter(x -> x.cat == s.cat).limit(4).map(x -> fill("bannerimg brand_name capital cid "
                + "company_name description fullname haibao headimg investment_amount investment_amount_s keywords link postionid "
                + "scope_operation sortid spider stores_number suitable_crowd trade", "bannerimg", img(base, "shop" + x.id),
                "brand_name", x.title, "capital", x.min + "万", "cid", "" + x.id, "company_name", x.company, "description", desc(x),
                "fullname", x.company, "headimg", img(base, "shop" + x.id), "investment_amount", x.min + "-" + x.max + "万",
                "keywords", x.sub, "stores_number", "" + (x.store + x.join), "trade", catName)).collect(Collectors.toList());
        return map("brand", s.title, "brand_html", map("html", "<p>" + desc(s) + "</p>", "html_img", List.of(img)),
                "conf", map("domain", base, "format", List.of("jpg", "png"), "max_size", 2048, "path", "/img/"),
                "customer", customer, "customer_content", map("about", desc(s), "cid", id, "createtime", "2024-05-01", "id", id,
                        "join", "认同品牌理念，具备" + s.min + "万元以上启动资金", "procedure", "咨询—考察—签约—培训—开业"),
                "domain", base, "first_navkey", catName, "haibao", img, "headimg", pics, "httphost", base, "linkid", id,
                "links", Map.of(), "productimg", pics, "province", map("11", "北京", "31", "上海", "44", "广东", "51", "四川"),
                "second_navkey", s.sub, "seo", map("description", desc(s), "keywords", s.title + "," + s.sub, "title", s.title + "加盟"),
                "shopimg", pics, "trade_list", List.of(map("id", "" + s.cat, "item", items, "jingpin_nav", "精品" + catName,
                        "tradeimg", img(base, "trade" + s.cat), "tradename", catName)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** 每个字段先给 ""，再按 kv 覆盖。 */
    private static Map<String, Object> fill(String names, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String n : names.split(" ")) m.put(n, "");
        m.putAll(map(kv));
        return m;
    }
}
