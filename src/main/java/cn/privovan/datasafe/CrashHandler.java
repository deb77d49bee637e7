package cn.privovan.datasafe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.elvishew.xlog.XLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Process-wide uncaught exception handler, installed by init. It logs the throwable through XLog,
 * then hands it on to the handler that was installed before it, which ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final boolean  DEBUG=false;
    private static final String FILE_NAME = "catch";
    private static final String FILE_NAME_SUFFIX = ".txt";


    //系统默认的异常处理器
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private Context mContext;

    /**
     * Stays null if init could not resolve the external files directory.
     */
    private static String PATH ;
    /**
     * 统一处理程序里没有捕获的异常
     * @param t
     * @param e
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logging failures are caught so the handler itself never throws.
        try {
            XLog.i("uncaughtException ", e);
            XLog.e(e.getMessage()+"\n"+e.getLocalizedMessage());
            XLog.e(e.getStackTrace());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    /**
     * 上传到服务器
     * @param e
     */
    private void uploadExceptionToServer(Throwable e) {

    }

    /**
     * 存到本地
     * @param e
     * @throws IOException
     */
    private void dumpExceptionToSDCard(Throwable e) throws IOException {
        // 外部存储状态的检查结果未被使用
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        File file = new File(PATH);
        if (!file.exists()) {
            XLog.d("log dir not exists. ready create");
            file.mkdirs();
        }
        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        // Fixed name, and FileWriter truncates the file. Each dump replaces the last one, for
        // example ".../me/exceptionCatch/log/catch.txt".
        File logFile = new File(PATH + FILE_NAME + FILE_NAME_SUFFIX);
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(logFile)));
            pw.println(time);
            dumpPhoneInfo(pw, e);
            pw.close();

        } catch (Exception ex) {
            XLog.e("dump crash info failed : " + Log.getStackTraceString(ex));
        }


    }

    /**
     * 写入手机的信息
     * @param pw
     * @param e
     */
    private void dumpPhoneInfo(PrintWriter pw, Throwable e) throws PackageManager.NameNotFoundException {
        XLog.d("dumpPhoneInfo ... start");
        //1.得到应用程序的信息
        PackageManager pm = mContext.getPackageManager();
        // Throws NameNotFoundException if the package lookup fails. The caller's catch block logs
        // it.
        PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);

        //2.Android系统版本
        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print(" _ sdk: ");
        pw.println(Build.VERSION.SDK_INT);
        //3.手机制造商
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);
        //4.手机的型号
        pw.print("Model: ");
        pw.println(Build.MODEL);
        //5.CPU架构
        pw.print("CPU ABI : ");
        pw.println(Build.CPU_ABI);
        pw.println();
        e.printStackTrace(pw);
    }

    //内部类单例模式实现Handler
    private static class InstanceHolder {
        /**
         * Holder idiom: the instance is created on the first getInstance call, and class
         * initialization makes that thread-safe.
         */
        private static CrashHandler sInstance = new CrashHandler();
    }

    /**
     * 返回当前类的实例
     * @return
     */
    public static CrashHandler getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * 对CrashHandler进行初始化
     * @param context 上下文
     */
    public void init(Context context) {
        // The previous default handler is saved before this one replaces it. A second init keeps
        // the one saved first, so this handler never hands on to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();//获得系统的默认异常处理器
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeps the application context, not the caller's context, so an Activity is not held for
        // the process lifetime.
        mContext = context.getApplicationContext();
        // 存在外部存储的应用目录
        try {
            // getExternalFilesDir can return null. The NullPointerException is then caught and
            // PATH keeps its old value. The trailing "/" is needed because the file name is
            // appended directly.
            PATH = mContext.getExternalFilesDir("me").getAbsolutePath()+"/"+"exceptionCatch" +"/"+ "log" + "/";
        } catch (Exception exception) {
            XLog.d(exception.getMessage());
        }
    }

}
