package com.lz.byyjj.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.lz.byyjj.map.model.BusRouteModel;
import com.lz.byyjj.map.model.BusType;
import com.lz.gg.config.RemoteConfig;
import com.lz.wl.util.PublicUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RouteUtils {

    /**
     * Example: steps passing 5 and 3 stations, 2700 s, 8200 m, 650 m walking and cost 4 give "8站
     * -45分钟 -8.2公里 -步行650米 -4.00元".
     */
    public static String describeBusPath(@Nullable BusPath path) {
        if (path == null) return "";
        List<BusStep> steps = path.getSteps();
        int stationCount = 0;
        if (steps != null && !steps.isEmpty()) {
            for (int i = 0; i < steps.size(); i++) {
                BusStep item = steps.get(i);
                // Null steps are skipped, and with no steps the count stays 0, giving "0站".
                if (item != null) {
                    List<RouteBusLineItem> passList = item.getBusLines();
                    if (passList != null) {
                        for (int j = 0; j < passList.size(); j++) {
                            stationCount += passList.get(j).getPassStationNum();
                        }
                    }

                }
            }
        }

        String stationStr = formatStationCount(stationCount);
        String shijian = formatDuration((int) path.getDuration());
        String juli = formatDistance((int) path.getDistance());
        String buxing = formatDistance((int) path.getWalkDistance());
        String huafei = String.format("%.2f", path.getCost()) + "元";
        return stationStr + " -" + shijian + " -" + juli + " -步行" + buxing + " -" + huafei;
    }

    /**
     * 距离格式化
     *
     * @param meter 距离，单位米
     * @return 格式化后的距离
     */
    public static String formatDistance(int meter) {
        String desc = "";
        // Examples: 12345 m gives "12公里" by integer division, 10000 m falls to the next branch as
        // "10.0公里", 1234 m gives "1.2公里", 234 m rounds down to "200米", 34 m to "30米", and 7 m
        // becomes "10米" because a zero result is raised to 10.
        if (meter > 10000) {
            meter = meter / 1000;
            desc = meter + "公里";
        } else if (meter > 1000) {
            // DecimalFormat rounds half-even here, so 1250 m gives "1.2公里".
            DecimalFormat df = new DecimalFormat("##0.0");
            float km = meter / 1000.0f;
            desc = df.format(km) + "公里";
        } else if (meter > 100) {
            meter = (meter / 50) * 50;
            desc = meter + "米";
        } else {
            meter = (meter / 10) * 10;
            if (meter == 0) {
                meter = 10;
            }
            desc = meter + "米";
        }
        return desc;
    }

    /**
     * 返回时间
     *
     * @param second 单位秒
     * @return 2小时10分钟
     */
    public static String formatDuration(int second) {
        String desc = "";
        // Examples: 7800 s gives "2小时10分钟", exactly 3600 s takes the next branch as "60分钟", and 59
        // s gives "59秒". Leftover seconds are dropped once the value reaches 60.
        if (second > 3600) {
            int hour = second / 3600;
            desc = hour + "小时";
            second = second % 3600;
            int miniute = second / 60;
            desc += miniute + "分钟";
        } else if (second >= 60) {
            int miniute = second / 60;
            desc += miniute + "分钟";
        } else {
            desc += second + "秒";
        }
        return desc;
    }


    public static String getMapCopyright(Context mContext) {
        if (!RemoteConfig.isMapCopyrightShown()) {
            return "";
        }

        String mMapCopyright = RemoteConfig.getMapCopyright(mContext);
        String mMapNo = PublicUtil.metadata(mContext, "MAP_NO");

        if (!TextUtils.isEmpty(mMapCopyright)) {
            return mMapCopyright;
        } else if (!TextUtils.isEmpty(mMapNo)) {
            return mMapNo;
        }

        return "©2025 高德软件有限公司 - GS(2024)1158号 - 甲测资字11112528";
    }

    public static List<BusRouteModel> getBusRouteModels(BusPath busPath) {
        if (busPath == null) {
            return new ArrayList<>();
        }
        List<BusStep> steps = busPath.getSteps();
        if (steps == null) {
            return new ArrayList<>();
        }
        List<BusRouteModel> result = new ArrayList<>();
        StringBuffer detail = new StringBuffer();
        for (BusStep step : steps) {
            StringBuffer sb = new StringBuffer();
            if (step.getBusLines().size() > 0) {
                // Names in one step are joined with '/' after their parenthesized parts are
                // stripped, so "3路(A站--B站)" and "5路" become "3路/5路".
                for (RouteBusLineItem item : step.getBusLines()) {
                    if (item == null) {
                        continue;
                    }
                    sb.append(RouteUtils.stripParentheses(item.getBusLineName())).append("/");
                }
                if (sb.length() > 0) {
                    detail.append(sb.substring(0, sb.length() - 1));
                    BusRouteModel busRouteModel = new BusRouteModel();
                    // The whole joined text is tested, so a step mixing a subway line and a bus
                    // line is typed subway.
                    if (sb.toString().contains("地铁")) {
                        busRouteModel.setBusType(BusType.subway);
                    } else {
                        busRouteModel.setBusType(BusType.busway);
                    }
                    busRouteModel.setRouteName(sb.substring(0, sb.length() - 1));
                    result.add(busRouteModel);
                }
            }

            // One step can add both a bus model and a railway model. The railway name is the trip
            // followed by the departure and arrival stop names in parentheses.
            if (step.getRailway() != null) {
                RouteRailwayItem railway = step.getRailway();
                detail.append(railway.getTrip() + "(" + railway.getDeparturestop().getName() + " - " + railway.getArrivalstop().getName() + ")");
                BusRouteModel busRouteModel = new BusRouteModel();
                busRouteModel.setBusType(BusType.railway);
                busRouteModel.setRouteName(railway.getTrip() + "(" + railway.getDeparturestop().getName() + " - " + railway.getArrivalstop().getName() + ")");
                result.add(busRouteModel);
            }

        }
        return result;

    }

    /**
     * Removes every ASCII-parenthesized span non-greedily, so "a(b)c(d)" becomes "ac"; full-width
     * brackets are left in place.
     */
    public static String stripParentheses(String input) {
        if (input == null) {
            return "";
        }
        String rgex = "\\(.*?\\)";
        return input.replaceAll(rgex, "");
    }

    public static String formatStationCount(int count) {
        return count + "站";
    }
}
