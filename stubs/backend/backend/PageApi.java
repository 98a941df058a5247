// Part of the backend stand-in (see Backend): the web pages the app opens or shares (ApiUrl codes 80-85
// and 116: /m/course.jsp?courseId=, /m/activity.jsp?activityId=, /m/agency.jsp?agencyId=,
// /m/qrCodeSpread.jsp?sourceId=, /m/courseGroup.jsp + orderId=, /m/register-pact.html, and the common
// problems /m/commonProblem.html that 55 names, from "commonProblems") as plain HTML
// made from the state, and the seed's image addresses (/img/<name>.png) as one solid colour PNG each.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves every path under /m/ and /img/ from the shared State taken at register time: a page path
 * is matched by prefix against seven fixed names, with any text after the name joined to the query
 * as params, and turned into an escaped HTML page (404 when the name or record is not found),
 * while an image path's hash picks one of seven colours for its picture.
 */
public class PageApi implements Api {

    private static final int[] COLOURS = {0x4A90D9, 0xE67E22, 0x27AE60, 0x8E44AD, 0xC0392B, 0x16A085, 0x7F8C8D};

    private State state;

    @Override
    public void register(Backend server) {
        state = server.state();
        server.onPrefix("/m/", this::page);
        server.onPrefix("/img/", this::image);
    }

    void page(HttpExchange exchange) throws IOException {
        // The page name may run straight into its params (courseGroup.jsp takes them without "?").
        String rest = exchange.getRequestURI().getRawPath().substring("/m/".length());
        String html = null;
        for (String name : new String[]{"course.jsp", "activity.jsp", "agency.jsp", "qrCodeSpread.jsp", "courseGroup.jsp", "register-pact.html", "commonProblem.html"}) {
            if (rest.startsWith(name)) {
                Map<String, String> params = Backend.query(rest.substring(name.length()) + "&" + exchange.getRequestURI().getRawQuery());
                html = page(name, params);
                break;
            }
        }
        byte[] body = (html != null ? html : html("没有找到", "<p>该内容不存在</p>")).getBytes(StandardCharsets.UTF_8);
        Backend.send(exchange, html != null ? 200 : 404, "text/html; charset=utf-8", body);
    }

    private String page(String name, Map<String, String> params) {
        switch (name) {
            case "course.jsp":
                return render(state.find("courses", "courseId", params.get("courseId")), "courseName", "listImg",
                        "机构", "agencyName", "价格", "sellingPrice", "原价", "marketPrice", "上课地址", "teachAddr", "课程介绍", "courseDesc");
            case "activity.jsp":
                return render(state.find("activities", "activityId", params.get("activityId")), "activityName", "listImg",
                        "开始时间", "startTime", "结束时间", "endTime", "地址", "address", "价格", "sellingPrice", "活动介绍", "activityDesc");
            case "agency.jsp":
                return render(state.find("agencies", "agencyId", params.get("agencyId")), "agencyName", "logoImg",
                        "地址", "address", "电话", "phone", "机构介绍", "agencyDesc");
            case "qrCodeSpread.jsp":
                return render(state.find("users", "userId", params.get("sourceId")), "nickName", "avatar",
                        "推荐人", "nickName", "推荐码", "userId");
            case "courseGroup.jsp":
                return render(state.find("orders", "orderId", params.get("orderId")), "commodityName", "commodityImg",
                        "拼团价", "realPrice", "订单号", "orderNum");
            case "commonProblem.html":
                StringBuilder body = new StringBuilder();
                for (JsonObject problem : state.table("commonProblems")) {
                    body.append("<h3>").append(escape(text(problem, "question"))).append("</h3><p>")
                            .append(escape(text(problem, "answer"))).append("</p>");
                }
                return html("常见问题", body.toString());
            default:
                return html("用户注册协议", "<p>注册即表示你同意：所填手机号为本人所有；账号与密码由你本人妥善保管；"
                        + "课程、活动与商品的订单按页面所示价格支付；平台依法保护你的个人信息。</p>");
        }
    }

    /** The record as a page: its title field as heading, its image, then one line per label and field. */
    private static String render(JsonObject record, String titleField, String imgField, String... labelsAndFields) {
        if (record == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        if (record.has(imgField)) {
            body.append("<img src=\"").append(escape(text(record, imgField))).append("\" width=\"100%\">");
        }
        for (int i = 0; i < labelsAndFields.length; i += 2) {
            if (record.has(labelsAndFields[i + 1])) {
                body.append("<p>").append(escape(labelsAndFields[i])).append(": ")
                        .append(escape(text(record, labelsAndFields[i + 1]))).append("</p>");
            }
        }
        return html(text(record, titleField), body.toString());
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (field.endsWith("Time") && value.getAsJsonPrimitive().isNumber()) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(value.getAsLong()));
        }
        return value.getAsString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 120x80 PNG of one colour, picked by the image's name. */
    void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        int colour = COLOURS[Math.abs(name.hashCode() % COLOURS.length)];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Backend.send(exchange, 200, "image/png", png.toByteArray());
    }
}
