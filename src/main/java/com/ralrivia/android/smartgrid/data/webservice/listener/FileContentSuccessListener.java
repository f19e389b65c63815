/*
 * Takes the raw bytes of a downloaded file and routes them one of three ways, picked by how the
 * listener was constructed. Image bytes are cached under a name cut from the URL, and disclaimer
 * bytes are decoded to text. Anything else is typed by its first byte, written to a file named
 * after pageType, and announced on the event bus. getMimeType drives both the file extension and
 * the target folder, getFileByType clears an earlier copy, and getBufferedOutputStream sends the
 * two known databases to the database directory. Each branch ends by posting one
 * FileContentSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import timber.log.Timber;

public class FileContentSuccessListener extends SmartSuccessListener<byte[]>
{

    /**
     * Chunk size for copying the response into the output stream; the copy loop in writeData reads
     * at most this many bytes per pass.
     */
    private static final int BYTES_SIZE = 1024;
    public static final String TEXT_PLAIN = "text/plain";
    public static final String TEXT_HTML = "text/html";

    public static final String TEXT_SQLITE = "text/sqlite";
    public static final String TEXT_SMART_TIP = "text/smart_tip";
    /**
     * Same context that is passed to super; used to reach the files, data and database
     * directories.
     */
    Context context;
    /**
     * When non-null, onSmartResponse takes the image branch before it looks at flag or pageType.
     */
    String imgUrl;
    /**
     * Base file name for written downloads; getSmartTipFile sets it to "smart_tip" when it is
     * null.
     */
    String pageType;
    /**
     * True routes the response to disclaimer instead of writing a file, unless imgUrl is also set.
     */
    boolean flag = false;

    public FileContentSuccessListener(Context c)
    {
        super(c);
        this.context = c;
    }

    /**
     * Use for image downloads; imgUrl is later matched against known path prefixes in saveImage.
     */
    public FileContentSuccessListener(Context c, String imgUrl) {

        super(c);
        this.context = c;
        this.imgUrl = imgUrl;
    }
    /**
     * Use for file downloads; appType becomes the base file name, and applianceID is not stored.
     */
    public FileContentSuccessListener(Context c, String appType, int applianceID) {

        super(c);
        this.context = c;
        this.pageType = appType;
    }

    /**
     * Passing true for flag makes the bytes be decoded as text rather than saved to a file.
     */
    public FileContentSuccessListener(Context c, String appType, int applianceID, boolean flag) {

        super(c);
        this.context = c;
        this.pageType = appType;
        this.flag = flag;
    }

    /**
     * The branch order matters: imgUrl wins, then flag, then typed file writing. In the last
     * branch the path starts as pageType + ".pdf" in the files directory and is replaced only for
     * HTML, smart tip, plain text and database types. For example, a first byte of 'G' (image/gif)
     * with pageType "guide" still lands in guide.pdf.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onSmartResponse(byte[] response)
    {
        super.onSmartResponse(response);
        if (imgUrl != null) {
            saveImage(response);
        } else {
            if (flag) {
                disclaimer(response);
            } else {
                // getMimeType reads response[0], so the array must hold at least one byte by this
                // point.
                String mimetype = getMimeType(response);
                File source = context.getFilesDir();
                File filePath = new File(source, pageType + ".pdf");
                if (mimetype.equalsIgnoreCase(TEXT_HTML)) {
                    source = context.getFilesDir();
                    filePath = new File(source, pageType + ".html");
                } else if (mimetype.equalsIgnoreCase(TEXT_SMART_TIP)) {
                    filePath = getSmartTipFile();


                } else if (mimetype.equalsIgnoreCase(TEXT_PLAIN)) {
                    filePath = new File(source, pageType + ".txt");

                } else if (mimetype.equalsIgnoreCase(TEXT_SQLITE)) {
                    // Database downloads keep pageType as a bare name with no extension, placed in
                    // the data directory on API 24 and up and in the files directory below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        source = context.getDataDir();
                        filePath = new File(context.getDataDir().getAbsolutePath(), pageType);
                    } else {
                        source = context.getFilesDir();
                        filePath = new File(context.getFilesDir().getAbsolutePath(), pageType);

                    }

                }
                //To avoid duplicate file creation
                File pdfFile = getFileByType(filePath, mimetype, source);
                // writeData catches its own failures while opening or copying, so the message
                // below is posted even if nothing was written.
                try {
                    writeData(response, pdfFile, mimetype);
                } catch (IOException e) {
                   Timber.e(TAG, e);
                }

                // Posts the File returned by getFileByType; for the two Utility database names the
                // bytes were written to the database path instead, as chosen in
                // getBufferedOutputStream.
                EventBusHelper.postMessage(new FileContentSuccessMessage(pdfFile, mimetype));
            }
        }
    }
    /**
     * Builds pageType + ".txt" in the data directory on API 24 and up, or in the files directory
     * otherwise. The "smart_tip" default is stored back into pageType, so getFileByType later
     * rebuilds the same name, smart_tip.txt.
     */
    @NonNull
    private File getSmartTipFile()
    {
        File filePath;
        if(pageType == null)
        {
            pageType = "smart_tip";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            filePath = new File(context.getDataDir().getAbsolutePath(), pageType + ".txt");
        } else
        {
            filePath = new File(context.getFilesDir().getAbsolutePath(), pageType + ".txt");
        }
        return filePath;
    }
    /**
     * The rebuilt names match those chosen in onSmartResponse, so a successful delete yields the
     * same path again; the returned File is the one writeData opens and the one posted in the
     * message.
     */
    @NonNull
    private File getFileByType(File filePath, String mimetype, File source)
    {

        // An existing file is deleted so the new download replaces it. The path is then rebuilt by
        // type; every type other than HTML, plain text, smart tip and database gets a .pdf name,
        // and a database keeps its original path. If the
        // delete fails, the original path is returned and is overwritten when it is opened.
        if (filePath.exists())
        {
            if (filePath.delete())
            {
                if (mimetype.equalsIgnoreCase(TEXT_HTML))
                {
                    filePath = new File(source, pageType + ".html");
                } else if (mimetype.equalsIgnoreCase(TEXT_PLAIN))
                {
                    filePath = new File(source, pageType + ".txt");
                } else if (mimetype.equalsIgnoreCase(TEXT_SMART_TIP))
                {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        filePath = new File(context.getDataDir().getAbsolutePath(), pageType + ".txt");
                    } else
                    {
                        filePath = new File(context.getFilesDir().getAbsolutePath(), pageType + ".txt");
                    }


                } else if (!mimetype.equalsIgnoreCase(TEXT_SQLITE))
                {
                    filePath = new File(source, pageType + ".pdf");
                }
            }
        }
        return filePath;
    }

    /**
     * Streams the bytes in BYTES_SIZE chunks into the stream from getBufferedOutputStream;
     * try-with-resources closes both streams, which flushes the buffered output. A null response
     * writes nothing and creates no file, and any exception while opening or copying is logged and
     * not rethrown.
     */
    private void writeData(byte[] response, File filePath, String mimetype) throws IOException
    {
        HashMap<String, String> map = new HashMap<>();
        if (response != null)
        {
            try (InputStream inputStream = new ByteArrayInputStream(response); final BufferedOutputStream outputStream = getBufferedOutputStream(filePath, mimetype))
            {


                map.put("resume_path", filePath.toString());
                int read;
                byte[] bytes = new byte[BYTES_SIZE];
                // read returns -1 at the end of the array, and writing only the count read keeps
                // the last partial chunk exact; for example, 2500 bytes are copied as 1024, 1024
                // and 452.
                while ((read = inputStream.read(bytes)) != -1)
                {
                    outputStream.write(bytes, 0, read);
                }
            } catch (Exception e)
            {
              Timber.e(TAG, e);
            }
        }
    }

    /**
     * For database downloads whose pageType equals the ready-at or stain-guide name from Utility,
     * output goes to context.getDatabasePath of that name and filePath is ignored; every other
     * case writes to filePath. FileOutputStream truncates an existing file, so an old copy is
     * replaced.
     */
    @NonNull
    private BufferedOutputStream getBufferedOutputStream(File filePath, String mimetype) throws FileNotFoundException
    {
        BufferedOutputStream outputStream;
        String readyAtDb = Utility.getReadyAtDataBaseName(context);
        String stainGuideDb = Utility.getStainGuideDataBaseName(context);
        if(mimetype.equalsIgnoreCase(TEXT_SQLITE)){

            // pageType must be non-null here, because equals is called on it.
            if(pageType.equals(readyAtDb)) {
                outputStream = new BufferedOutputStream(new FileOutputStream(context.getDatabasePath(readyAtDb).getAbsolutePath()));
            }
            else if(pageType.equals(stainGuideDb)) {
                outputStream = new BufferedOutputStream(new FileOutputStream(context.getDatabasePath(stainGuideDb).getAbsolutePath()));
            }
            else {
                outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            }

        } else
        {
            outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
        }

        return outputStream;
    }

    /**
     * Decodes the whole response as UTF-8 and posts the text; if decoding throws, the empty
     * initial string is posted instead. No file is written on this path.
     */
    private void disclaimer(byte[] response) {
        String abc = "";
        try {
            abc = new String(response, "UTF-8");
        } catch (UnsupportedEncodingException e) {
           e.getMessage();
        }
        EventBusHelper.postMessage(new FileContentSuccessMessage(abc));
    }
    /**
     * Only URLs containing one of the two stain-guide prefixes are saved, and the file name is the
     * URL with that prefix removed, with any text before it kept. Every branch posts the raw bytes
     * with the unchanged imgUrl. For example,
     * "NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/shirt.png" saves as "shirt.png", while the
     * Icons prefix has no trailing slash, so "NAR/LAUNDRY/STAINGUIDE/Docs/Icons/drop.png" saves as
     * "/drop.png".
     */
    private void saveImage(byte[] response) {
        if (imgUrl.contains("NAR/LAUNDRY/STAINGUIDE/Docs/Icons")) {
            String filename = imgUrl.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Icons", "");
            WCloudUtils.saveToInternalStorage(filename, response, mContext);
            EventBusHelper.postMessage(new FileContentSuccessMessage(response, imgUrl));
        } else if (imgUrl.contains("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/")) {
            String filename = imgUrl.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", "");
            WCloudUtils.saveToInternalStorage(filename, response, mContext);
            EventBusHelper.postMessage(new FileContentSuccessMessage(response, imgUrl));

        } else {
            EventBusHelper.postMessage(new FileContentSuccessMessage(response, imgUrl));
        }
    }

    /**
     * Maps the first byte of the download to a type string, and that string picks the extension
     * and folder in onSmartResponse. The characters 'F', '<' and 'S' select plain text, HTML and
     * database, 'M' and 'I' both give image/tiff, and any unlisted byte falls back to HTML. An
     * empty array makes response[0] throw.
     */
    public String getMimeType(byte[] response) {
        // Mask to read the first byte as unsigned
        char fileToDownload = (char) (response[0] & 0xFF);
        switch (fileToDownload) {
            case 37:
                return "application/pdf";
            case 'G':
                return "image/gif";
            case 'F':
                return TEXT_PLAIN;
            case 'M':
            case 'I':
                return "image/tiff";
            case 123:
                return TEXT_SMART_TIP;
            case 137:
                return "image/png";
            case 208:
                return "application/vnd";
            case 255:
                return "image/jpeg";
            case '<':
                return TEXT_HTML;
            case 'S':
                return TEXT_SQLITE;
            default:
                return TEXT_HTML;

        }

    }



}
