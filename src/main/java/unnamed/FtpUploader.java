/*
 * Logs in to an FTP server, makes sure each level of the target path exists, and stores one local
 * file under a given name, returning "1" or "0" as a text status. ftpUpload drives these steps.
 * createRemoteDirs walks the path through remoteDirExists, and that probe moves the working
 * directory, so ftpUpload changes to remoteDir again before storing.
 */
package unnamed;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Uploads a local file to a directory on an FTP server, creating the directory if needed.
 */
public class FtpUploader {

    private static FtpUploader instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static FtpUploader getInstance() {
        if (instance == null) {
            instance = new FtpUploader();
        }
        return instance;
    }

    /**
     * Returns "1" only when login succeeds, its reply code is a positive completion, and storeFile
     * succeeds. Every other path, including any exception such as a non-numeric port failing
     * Integer.parseInt, returns "0".
     */
    public String ftpUpload(String host, String port, String username, String password,
                            String remoteDir, String localDir, String remoteFileName) {

        Logger.verbose("TAG", "ftpUpload");
        String returnMessage = "0";
        FTPClient ftpClient = new FTPClient();

        FileInputStream inputStream = null;
        try {
            ftpClient.connect(host, Integer.parseInt(port));

            boolean login = ftpClient.login(username, password);
            // This is the reply code of the login command, checked together with login's own
            // result.
            int returnCode = ftpClient.getReplyCode();
            Logger.verbose("TAG", "ftpUpload returnCode=" + returnCode);
            if (login && FTPReply.isPositiveCompletion(returnCode)) {
                createRemoteDirs(ftpClient, remoteDir);
                // Needed because the directory probes leave the working directory at whatever path
                // was tried last.
                ftpClient.changeWorkingDirectory(remoteDir);
                ftpClient.setBufferSize(1024);
                ftpClient.setControlEncoding("UTF-8");
                // Set before storeFile so the data connection for the upload is opened by the
                // client.
                ftpClient.enterLocalPassiveMode();             //设置被动模式
                // The local path is a plain concatenation, so localDir must already end with a
                // separator: "/sdcard/img/" plus "a.jpg".
                inputStream = new FileInputStream(localDir + remoteFileName);
                if (ftpClient.storeFile(remoteFileName, inputStream)) {
                    returnMessage = "1";
                }
            }
        } catch (Exception e) {
            Logger.verbose("TAG", "ftpUpload ERROR");
            e.printStackTrace();
            returnMessage = "0";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                ftpClient.disconnect();                     //关闭FTP服务器的连接.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.verbose("TAG", "returnMessage=" + returnMessage);
        return returnMessage;
    }

    /**
     * Builds the path one level at a time and creates each missing level; for example, "data/img"
     * checks "/data" and then "/data/img". A failed makeDirectory is printed and the walk
     * continues.
     */
    private void createRemoteDirs(FTPClient ftpClient, String remoteDir) {
        String[] remoteDirs = remoteDir.split("/");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < remoteDirs.length; i++) {
            if (!"/".equals(remoteDirs[i])) {
                sb.append("/").append(remoteDirs[i]);
                if (!remoteDirExists(ftpClient, sb.toString())) {
                    try {
                        ftpClient.makeDirectory(sb.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Tests existence by trying to change into the directory, so a true result also moves the
     * working directory there. An IOException counts as not existing.
     */
    private boolean remoteDirExists(FTPClient ftp, String remoteDir) {
        boolean flag = false;
        try {
            flag = ftp.changeWorkingDirectory(remoteDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
