package cn.privovan.datasafemodule.tools;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Emulator checks: the CPU (real phones have ARM CPUs, emulators mostly Intel or AMD ones) and
 * the build properties that emulator images carry.
 */
public class DetectEmulatorHelper {

    /**
     * True when the device's /proc/cpuinfo names an Intel or AMD CPU. A cpuinfo that cannot be
     * read counts as a real phone.
     */
    public static boolean checkIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    private static String readCpuInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            Process process = new ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString().toLowerCase(Locale.US);
    }

    public static boolean detectEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase(Locale.US).contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
