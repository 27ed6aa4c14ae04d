/*
 * Saves the picture shown in an ImageView as a JPEG in the external storage root. donwloadImg
 * opens a progress dialog and starts a worker thread. The worker writes the bitmap, records a
 * success or failure text in a shared static field, and then signals the handler, which closes the
 * dialog and shows that text in a toast. The dialog, context, bitmap and message are static, so
 * all instances share them.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class SaveImgFromImageView {

    private ImageView imageView;
    private static ProgressDialog mSaveDialog;//加载对话框
    private static Context context;
    private static Bitmap mBitmap;
    private static String filePath;
    private static String mSaveMessage = "失败";
    private static final String TAG = "PictureActivity";
    /**
     * Handles the worker's signal on the thread whose looper was current when the class was
     * loaded, and the dialog and toast are touched there.
     */
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }

    };

    //保存ImageView中的图片
    public void donwloadImg(ImageView imageView) {
        this.imageView = imageView;
        context = imageView.getContext();
        mSaveDialog = ProgressDialog.show(context, "保存图片",
                "图片正在保存中，请稍等...", true);
        new Thread(saveFileRunnable).start();
    }

    private Runnable saveFileRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // An empty view or a drawable that is not a BitmapDrawable throws here and falls
                // into the generic catch, which sets the failure text.
                mBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                saveFile(mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * 保存图片
     */
    public void saveFile(Bitmap bm) throws IOException {
        //判断目录是否存在  不存在则创建
        File f = new File(Environment.getExternalStorageDirectory().getPath());
        if (!f.exists())
            f.mkdir();

        // A random UUID name keeps each save from overwriting an earlier file.
        String jpegName = UUID.randomUUID().toString() + ".jpg";//随机产生文件名
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                + jpegName);//创建图片文件

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);//将内存中的图片压缩到文件
            bos.flush();
        } finally {
            bos.close();
        }

        // Broadcasting the file URI asks the media scanner to index it so galleries can show it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        context.sendBroadcast(intent); // 刷新指定文件的缩略图

    }

}
