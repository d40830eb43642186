/*
 * Measures a file in megabytes, or a folder by adding up every file beneath it, and prints each
 * file's size to standard output along the way. A path that does not exist prints a warning and
 * counts as zero.
 */
package com.norvavan.theantsgo.tools;

import java.io.File;

public class FileEdit {

    double size = 0;

    public double getSize(File fileTarget) {
        if (fileTarget.exists()) {
            if (fileTarget.isFile()) {
                double fileSize = fileTarget.length();
                // Bytes are divided by 1024 twice, so 3145728 bytes gives 3.0 MB.
                fileSize = (fileSize / 1024) / 1024;
                System.out.println(fileTarget.getName() + " : " + fileSize + "MB");
                return fileSize;
            } else {
                double dirSize = 0;
                File[] listTemp = fileTarget.listFiles();
                // listFiles gives null when the folder cannot be listed, and such a folder adds 0.
                if (listTemp == null) {
                    return dirSize;
                }
                for (int i = 0; i < listTemp.length; i++) {
                    // Each entry recurses, so the sizes of files in nested folders are included.
                    dirSize += getSize(listTemp[i]);
                }
                return dirSize;
            }
        } else {
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
            return 0;
        }
    }

}
