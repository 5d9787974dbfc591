/*
 * Runs the system ping command in a child process and turns its text output into a PingResult.
 * Each reply's round-trip time is parsed into a list and averaged, and the packet-loss percentage
 * is taken from the summary line. ping blocks until the process exits, and pingAsync wraps it with
 * a fixed timeout for use as a Flowable. PingResult is Parcelable so it can pass between Android
 * components, and its write and read methods must keep the same field order.
 */
package com.garnotec.lem.wifianalyzer.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.BaseModel;
import app.widget.CollectionUtils;
import app.widget.Logger;

import io.reactivex.Flowable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingModel extends BaseModel {

    public Runtime runtime = null;

    public PingModel() {
        runtime = Runtime.getRuntime();
    }

    /**
     * @param url 需要ping的url地址
     * @param count ping的次数
     */
    public PingResult ping(String url, int count, int timeout) {
        PingResult result = new PingResult(url, count);
        // Start time in epoch milliseconds, taken before the command runs.
        result.time = System.currentTimeMillis();
        Process process = null;
        try {
            // Runs "ping -c <count> -w <timeout> url": count echo requests, and ping exits after
            // timeout seconds at most.
            String[] ping = {"ping", "-c", String.valueOf(count), "-w", String.valueOf(timeout), url};  // ping -c 10 -w 50 url

            System.out.println("执行-----------" + java.util.Arrays.toString(ping));
            // exec with an argument array runs no shell, so url is passed as one argument and is
            // not split or expanded.
            process = runtime.exec(ping);

            // Blocks the calling thread until ping exits, which -w bounds; the output is read only
            // afterwards.
            process.waitFor();

            // 从输入流得到输出内容
		/*
		time=0.632 ms 成功
		1 packets transmitted, 0 received, 100% packet loss, time 0ms 失败
		 */
            Pattern pattern = Pattern.compile("time=(\\d.+)ms");
            // Matches the summary line, e.g. "1 packets transmitted, 0 received, 100% packet loss"
            // gives group 100, so packLossRate is a percentage.
            Pattern packetLossPtn = Pattern.compile("(\\d+)%\\s*packet\\s*loss");
            // Reply times in ms; e.g. "time=0.632 ms" matches with group "0.632 ", which
            // Float.parseFloat accepts because it trims surrounding whitespace.
            List<Float> pingValueList = new ArrayList<>();
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuffer sb = new StringBuffer();
            // Stays -1 if no summary line matches or its number cannot be parsed.
            float packLossRate = -1;
            // 读出内容
            for(String line; (line = br.readLine()) != null;){
                Logger.d("输出内容---> " + line);
                // Every line is kept in output, including lines that match neither pattern.
                sb.append(line);
                sb.append("\n");
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    // A failed parse leaves -1, and the check below keeps it out of the list, so
                    // only parsed times count.
                    float pingValue = -1;
                    try{
                        pingValue = Float.parseFloat(matcher.group(1));
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (pingValue >= 0) {
                        pingValueList.add(pingValue);
                    }
                }

                Matcher packetLossMatcher = packetLossPtn.matcher(line);
                // If several lines match, the last one wins.
                if (packetLossMatcher.find()) {
                    try{
                        packLossRate = Float.parseFloat(packetLossMatcher.group(1));
                    }catch (Exception e) {
                        e.printStackTrace();
                        packLossRate = -1;
                    }
                }
            }
            result.output = sb.toString();
            result.packLossRate = packLossRate;
            // No parsed reply time counts as failure even when ping ran and output is set;
            // pingValueList stays empty and pingValue stays null.
            if (CollectionUtils.isEmpty(pingValueList)) {
                Logger.w("PingModel:: ping list is null!!!");
                result.isSuccess = false;
                return result;
            }
            Logger.w("PingModel:: ping list size is " + pingValueList.size());
            result.isSuccess = true;
            result.pingValueList = pingValueList;
            // Mean round-trip in ms: CollectionUtils.sum of the list divided by its size, which is
            // at least 1 here.
            result.pingValue = CollectionUtils.sum(pingValueList) / pingValueList.size();
            return result;

        } catch (IOException e) {
            // Covers a failed exec or read; output stays null.
            result.isSuccess = false;
            Logger.w("PingModel:: ping error -> " + e.getMessage());
            return result;
        } catch (InterruptedException e) {
            // Cancelled while ping runs: the flag is kept for the caller, and finally ends ping.
            Thread.currentThread().interrupt();
            result.isSuccess = false;
            Logger.w("PingModel:: ping error -> " + e.getMessage());
            return result;
        } finally {
            // Ends ping if it still runs and closes its streams.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Passes a Callable running ping(url, count, 10) to BaseModel.fromCallable, so the timeout is
     * fixed at 10 seconds.
     */
    public Flowable<PingResult> pingAsync(final String url, final int count) {
        return fromCallable(new Callable<PingResult>() {
            @Override
            public PingResult call() throws Exception {
                return ping(url, count, 10);
            }
        });
    }


    /**
     * Outcome of one ping run: time is the start time, pingValue the mean reply time in ms or null
     * when no reply was parsed, and packLossRate a percentage, -1 when no summary was parsed, or
     * the default 0 after an exception.
     */
    public static class PingResult implements Parcelable {
        public String url;
        public int count;
        public List<Float> pingValueList = new ArrayList<>();
        public boolean isSuccess;
        public Float pingValue;
        public long time;
        public float packLossRate;
        public String output;

        public PingResult() {

        }

        @Override
        public String toString() {
            return "PingResult{" +
                    "url='" + url + '\'' +
                    ", count=" + count +
                    ", pingValueList=" + pingValueList +
                    ", isSuccess=" + isSuccess +
                    ", pingValue=" + pingValue +
                    ", time=" + time +
                    ", packLossRate=" + packLossRate +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match PingResult(Parcel) exactly, since a Parcel is read
            // back in the order it was written.
            dest.writeString(this.url);
            dest.writeInt(this.count);
            dest.writeString(this.output);
            dest.writeList(this.pingValueList);
            dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
            // writeValue, unlike writeFloat, can carry a null pingValue.
            dest.writeValue(this.pingValue);
            dest.writeLong(this.time);
            dest.writeFloat(this.packLossRate);
        }

        public PingResult(String url, int count) {
            this.url = url;
            this.count = count;
        }

        public PingResult(Parcel in) {
            this.url = in.readString();
            this.count = in.readInt();
            this.output = in.readString();
            // Replaces the initializer's list before filling it from the Parcel.
            this.pingValueList = new ArrayList<Float>();
            in.readList(this.pingValueList, Float.class.getClassLoader());
            this.isSuccess = in.readByte() != 0;
            this.pingValue = (Float) in.readValue(Float.class.getClassLoader());
            this.time = in.readLong();
            this.packLossRate = in.readFloat();
        }

        /**
         * Required by Parcelable so the framework can rebuild PingResult objects and arrays from a
         * Parcel.
         */
        public static final Parcelable.Creator<PingResult> CREATOR = new Parcelable.Creator<PingResult>() {
            @Override
            public PingResult createFromParcel(Parcel source) {
                return new PingResult(source);
            }

            @Override
            public PingResult[] newArray(int size) {
                return new PingResult[size];
            }
        };
    }
}
