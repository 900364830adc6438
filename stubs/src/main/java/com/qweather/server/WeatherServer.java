// Stand-in for the QWeather web service (city lookup, weather now/15d/7d/24h, indices, air now) on 127.0.0.1.
package com.qweather.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.qweather.sdk.view.HeConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A small weather service for a fixed table of cities. Every value is computed from the city, the date
 * and the hour (China time), so the same question always gets the same answer: a day's minimum and
 * maximum bound its hourly and current temperatures, sunrise and sunset follow latitude and season.
 * start() serves on a free port and points the app's weather SDK at it through HeConfig's setting.
 */
public class WeatherServer {
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    /** id, name, adm2, adm1, lat, lon. */
    static final String[][] CITIES = {
            {"101010100", "北京", "北京", "北京市", "39.90499", "116.40529"},
            {"101020100", "上海", "上海", "上海市", "31.23171", "121.47264"},
            {"101280101", "广州", "广州", "广东省", "23.12518", "113.28064"},
            {"101280601", "深圳", "深圳", "广东省", "22.54700", "114.08595"},
            {"101210101", "杭州", "杭州", "浙江省", "30.28746", "120.15358"},
            {"101190101", "南京", "南京", "江苏省", "32.04155", "118.76741"},
            {"101270101", "成都", "成都", "四川省", "30.65946", "104.06573"},
            {"101200101", "武汉", "武汉", "湖北省", "30.58435", "114.29856"},
            {"101110101", "西安", "西安", "陕西省", "34.26316", "108.94802"},
            {"101040100", "重庆", "重庆", "重庆市", "29.56376", "106.55046"},
            {"101030100", "天津", "天津", "天津市", "39.12559", "117.19018"},
            {"101190401", "苏州", "苏州", "江苏省", "31.29938", "120.61958"},
            {"101250101", "长沙", "长沙", "湖南省", "28.19408", "112.98227"},
            {"101180101", "郑州", "郑州", "河南省", "34.75797", "113.66541"},
            {"101070101", "沈阳", "沈阳", "辽宁省", "41.79676", "123.42909"},
            {"101050101", "哈尔滨", "哈尔滨", "黑龙江省", "45.75696", "126.64246"},
            {"101240101", "南昌", "南昌", "江西省", "28.67649", "115.89215"},
            {"101300101", "南宁", "南宁", "广西壮族自治区", "22.82402", "108.32000"},
            {"101190501", "南通", "南通", "江苏省", "31.98085", "120.89437"},
            {"101120101", "济南", "济南", "山东省", "36.67581", "117.00092"},
            {"101290101", "昆明", "昆明", "云南省", "25.04061", "102.71225"},
            {"101230201", "厦门", "厦门", "福建省", "24.49047", "118.11022"},
            {"101140101", "拉萨", "拉萨", "西藏自治区", "29.66036", "91.13221"},
    };

    private static final String[][] WEATHER = {
            {"100", "晴"}, {"101", "多云"}, {"104", "阴"}, {"305", "小雨"}, {"100", "晴"}, {"101", "多云"},
            {"306", "中雨"}, {"501", "雾"}};
    private static final String[] WIND_DIR = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[][] INDICES = {
            {"1", "运动指数", "适宜", "较适宜", "较不宜"},
            {"2", "洗车指数", "适宜", "较适宜", "较不宜", "不宜"},
            {"3", "穿衣指数", "寒冷", "冷", "较冷", "较舒适", "舒适", "热", "炎热"},
            {"4", "钓鱼指数", "适宜", "较适宜", "不宜"},
            {"5", "紫外线指数", "最弱", "弱", "中等", "强", "很强"},
            {"7", "过敏指数", "极不易发", "不易发", "较易发", "易发", "极易发"},
            {"9", "感冒指数", "少发", "较易发", "易发", "极易发"},
            {"13", "化妆指数", "保湿", "保湿防晒", "去油防晒", "防脱水防晒", "去油", "防脱水", "防晒", "滋润保湿"}};

    /** Starts the server once, on 127.0.0.1 and a free port, and points HeConfig at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", WeatherServer::handle);
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HeConfig.SERVER_PROPERTY, address);
        return address;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        Object answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query, Calendar.getInstance(ZONE));
        } catch (RuntimeException e) {
            answer = code("500");
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> answer(String path, Map<String, String> query, Calendar now) {
        // The key parameter is never read here, whereas the real QWeather service refuses requests
        // that lack a valid key.
        String location = query.get("location");
        if (location == null || location.isEmpty() || "null".equals(location)) {
            return code("400");
        }
        if (path.endsWith("/v2/city/lookup")) {
            // Lookup matches only the Chinese names, adm2 and adm1 in CITIES. A LocationID,
            // coordinates or pinyin, which the real city lookup accepts, gives 404 here.
            return lookup(location, query.containsKey("number") ? Integer.parseInt(query.get("number")) : 10);
        }
        // Coordinates snap to the nearest city in the fixed table, whereas the real service
        // answers for the point itself.
        String[] city = find(location);
        if (city == null) {
            return code("404");
        }
        // Replies hold only code and the payload, without the updateTime, fxLink and refer fields
        // that real QWeather responses carry.
        Map<String, Object> answer = code("200");
        switch (path) {
            case "/v7/weather/now":
                // obsTime is set equal to the whole-hour fxTime, and the values come from the city
                // and the date rather than from any observation.
                answer.put("now", hour(city, now, now.get(Calendar.HOUR_OF_DAY)));
                break;
            case "/v7/weather/15d":
            case "/v7/weather/7d":
                List<Object> daily = new ArrayList<>();
                for (int i = 0; i < (path.endsWith("15d") ? 15 : 7); i++) {
                    daily.add(day(city, now, i));
                }
                answer.put("daily", daily);
                break;
            case "/v7/weather/24h":
                List<Object> hourly = new ArrayList<>();
                for (int i = 1; i <= 24; i++) {
                    hourly.add(hour(city, now, now.get(Calendar.HOUR_OF_DAY) + i));
                }
                answer.put("hourly", hourly);
                break;
            case "/v7/indices/1d":
                // A type of 0, which asks the real service for every index, matches no INDICES row
                // here and gives an empty list.
                answer.put("daily", indices(city, now, query.getOrDefault("type", "")));
                break;
            case "/v7/air/now":
                // Only aqi and category come back, without the real service's pollutant
                // concentrations or primary pollutant. With aqi between 15 and 184, the category
                // never passes 中度污染.
                int aqi = 15 + hash(city[0], day(now, 0), "aqi") % 170;
                Map<String, Object> air = new LinkedHashMap<>();
                air.put("aqi", String.valueOf(aqi));
                air.put("category", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染");
                answer.put("now", air);
                break;
            default:
                return code("404");
        }
        return answer;
    }

    private static Map<String, Object> code(String code) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        return answer;
    }

    /** Cities whose name, adm2 or adm1 holds the text: exact names first, then names starting with it. */
    private static Map<String, Object> lookup(String text, int number) {
        List<Object> found = new ArrayList<>();
        for (int rank = 0; rank < 3; rank++) {
            for (String[] c : CITIES) {
                boolean hit = rank == 0 ? c[1].equals(text)
                        : rank == 1 ? !c[1].equals(text) && c[1].startsWith(text)
                        : !c[1].startsWith(text) && (c[1].contains(text) || c[2].contains(text) || c[3].contains(text));
                if (hit && found.size() < number) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", c[1]);
                    row.put("id", c[0]);
                    row.put("lat", c[4]);
                    row.put("lon", c[5]);
                    row.put("adm2", c[2]);
                    row.put("adm1", c[3]);
                    row.put("country", "中国");
                    found.add(row);
                }
            }
        }
        if (found.isEmpty()) {
            return code("404");
        }
        Map<String, Object> answer = code("200");
        answer.put("location", found);
        return answer;
    }

    /** A LocationID, or "lon,lat" resolved to the nearest city. */
    static String[] find(String location) {
        int comma = location.indexOf(',');
        if (comma < 0) {
            for (String[] c : CITIES) {
                if (c[0].equals(location)) {
                    return c;
                }
            }
            return null;
        }
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(location.substring(0, comma));
            lat = Double.parseDouble(location.substring(comma + 1));
        } catch (NumberFormatException e) {
            return null;
        }
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] c : CITIES) {
            double d = Math.pow(Double.parseDouble(c[4]) - lat, 2) + Math.pow(Double.parseDouble(c[5]) - lon, 2);
            if (d < best) {
                best = d;
                nearest = c;
            }
        }
        return nearest;
    }

    private static int hash(String... parts) {
        return (String.join("|", parts).hashCode() & 0x7fffffff) % 10007;
    }

    /** The calendar day offset days from now, as yyyy-MM-dd. */
    private static String day(Calendar now, int offset) {
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return String.format(Locale.US, "%tF", c);
    }

    private static int dayOfYear(Calendar now, int offset) {
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    /** {min, max} of a day: a mean set by latitude and season, moved a little each day. */
    private static int[] range(String[] city, Calendar now, int offset) {
        double lat = Double.parseDouble(city[4]);
        double season = -Math.cos(2 * Math.PI * (dayOfYear(now, offset) - 15) / 365.0);
        String date = day(now, offset);
        double mean = 26 - 0.8 * (lat - 20) + (5 + 0.6 * (lat - 20)) * season + hash(city[0], date, "t") % 7 - 3;
        int spread = 5 + hash(city[0], date, "s") % 6;
        int min = (int) Math.round(mean - spread / 2.0);
        return new int[]{min, min + spread};
    }

    private static String[] weather(String[] city, Calendar now, int offset) {
        String[] w = WEATHER[hash(city[0], day(now, offset), "w") % WEATHER.length];
        if (w[0].startsWith("3") && range(city, now, offset)[1] <= 2) {
            return w[0].equals("305") ? new String[]{"400", "小雪"} : new String[]{"401", "中雪"};
        }
        return w;
    }

    /** {sunrise, sunset} in minutes of the day, China time, from latitude, longitude and season. */
    private static int[] sun(String[] city, Calendar now, int offset) {
        double lat = Math.toRadians(Double.parseDouble(city[4]));
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (dayOfYear(now, offset) + 10) / 365.0));
        double halfDay = Math.toDegrees(Math.acos(-Math.tan(lat) * Math.tan(decl))) * 4;
        double noon = 12 * 60 + (120 - Double.parseDouble(city[5])) * 4;
        return new int[]{(int) Math.round(noon - halfDay), (int) Math.round(noon + halfDay)};
    }

    private static String hhmm(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * A daily entry carries a subset of the real fields: there is no night weather, moonrise or
     * precipitation.
     */
    private static Map<String, Object> day(String[] city, Calendar now, int offset) {
        int[] range = range(city, now, offset);
        int[] sun = sun(city, now, offset);
        String[] w = weather(city, now, offset);
        String date = day(now, offset);
        int wind = hash(city[0], date, "wind");
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("fxDate", date);
        day.put("sunrise", hhmm(sun[0]));
        day.put("sunset", hhmm(sun[1]));
        day.put("tempMax", String.valueOf(range[1]));
        day.put("tempMin", String.valueOf(range[0]));
        day.put("iconDay", w[0]);
        day.put("textDay", w[1]);
        day.put("windDirDay", WIND_DIR[wind % WIND_DIR.length]);
        day.put("windScaleDay", (1 + wind % 4) + "-" + (2 + wind % 4));
        day.put("humidity", String.valueOf(humidity(city, date, w)));
        return day;
    }

    private static int humidity(String[] city, String date, String[] w) {
        return 30 + hash(city[0], date, "h") % 40 + (w[0].startsWith("3") || w[0].startsWith("5") ? 25 : 0);
    }

    /**
     * The weather of an hour counted from today's midnight (24 and more are tomorrow's): the temperature
     * rises from the day's minimum at 5:00 to its maximum at 14:00 and falls back to the next day's.
     */
    private static Map<String, Object> hour(String[] city, Calendar now, int hourFromToday) {
        int offset = hourFromToday / 24;
        int h = hourFromToday % 24;
        int[] today = range(city, now, offset);
        double temp;
        if (h < 5) {
            int[] yesterday = range(city, now, offset - 1);
            temp = today[0] + (yesterday[1] - today[0]) * (1 + Math.cos(Math.PI * (h + 24 - 14) / 15.0)) / 2;
        } else if (h <= 14) {
            temp = today[0] + (today[1] - today[0]) * (1 - Math.cos(Math.PI * (h - 5) / 9.0)) / 2;
        } else {
            int[] tomorrow = range(city, now, offset + 1);
            temp = tomorrow[0] + (today[1] - tomorrow[0]) * (1 + Math.cos(Math.PI * (h - 14) / 15.0)) / 2;
        }
        int t = (int) Math.round(temp);
        if (h >= 5 && h <= 14 || offset == 0) {
            t = Math.max(today[0], Math.min(today[1], t));
        }
        String[] w = weather(city, now, offset);
        int[] sun = sun(city, now, offset);
        boolean night = h * 60 < sun[0] || h * 60 >= sun[1];
        if (night && (w[0].equals("100") || w[0].equals("101"))) {
            w = new String[]{w[0].equals("100") ? "150" : "151", w[1]};
        }
        String date = day(now, offset);
        int wind = hash(city[0], date, "wind");
        Map<String, Object> hour = new LinkedHashMap<>();
        hour.put("fxTime", String.format(Locale.US, "%sT%02d:00+08:00", date, h));
        hour.put("obsTime", hour.get("fxTime"));
        hour.put("temp", String.valueOf(t));
        hour.put("feelsLike", String.valueOf(t - 1 - wind % 3));
        hour.put("icon", w[0]);
        hour.put("text", w[1]);
        hour.put("windDir", WIND_DIR[wind % WIND_DIR.length]);
        hour.put("windScale", String.valueOf(1 + (wind + h / 6) % 5));
        hour.put("humidity", String.valueOf(humidity(city, date, w)));
        return hour;
    }

    /** One entry per requested type, in request order. */
    private static List<Object> indices(String[] city, Calendar now, String types) {
        List<Object> daily = new ArrayList<>();
        int[] range = range(city, now, 0);
        String[] w = weather(city, now, 0);
        boolean wet = w[0].startsWith("3") || w[0].startsWith("4");
        double mean = (range[0] + range[1]) / 2.0;
        for (String type : types.split(",")) {
            for (String[] index : INDICES) {
                if (!index[0].equals(type)) {
                    continue;
                }
                int levels = index.length - 2;
                int level;
                if (type.equals("3")) {
                    level = mean < -5 ? 0 : mean < 5 ? 1 : mean < 12 ? 2 : mean < 18 ? 3 : mean < 25 ? 4 : mean < 30 ? 5 : 6;
                } else if (type.equals("2") && wet) {
                    level = 3;
                } else if (type.equals("5")) {
                    level = w[0].equals("100") ? 2 + (range[1] > 20 ? 1 : 0) : w[0].equals("101") ? 1 : 0;
                } else {
                    level = hash(city[0], day(now, 0), type) % levels;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("date", day(now, 0));
                entry.put("type", type);
                entry.put("name", index[1]);
                entry.put("level", String.valueOf(level + 1));
                entry.put("category", index[level + 2]);
                daily.add(entry);
            }
        }
        return daily;
    }
}
