/*
 * Wraps a plain file in a container and turns a container back into a plain file. The container
 * starts with a header of four sections: permission JSON, asset JSON, info JSON holding size and
 * times, and a signature over an SM3 digest of those three. The file content follows the header,
 * and every section and the content are byte-shifted by encrypt. Writers call writeNewLBFileHead
 * and then stream the content, while readers call parseFileHeader first. parseFileHeader consumes
 * the whole header and checks the signature, leaving the stream at the content for writeFileData
 * or writeDecryptFileData.
 */
package com.js.lib_common.lb.file;

import cn.hutool.core.io.FileUtil;
import cn.hutool.crypto.digest.SM3;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.js.lib_common.lb.util.ByteUtil;
import com.js.lib_common.lb.util.VerifyUtil;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LBFile {
    /**
     * Marker bytes at the very start of a container; parseFileHeader and readLBFileMenbrance
     * compare them byte by byte before reading anything else.
     */
    public static byte[] LB_MAGIC_NUM = new byte[]{(byte) 0xbb, (byte) 0xbb, (byte) 0xbb};
    /**
     * Offset of the section table: 3 magic bytes plus 1 count byte, so the table starts at byte 4.
     */
    public static int START_POSITION = 4;
    /**
     * Type codes stored as the first byte of each table entry; parseFileHeader routes section
     * bodies by these values, and a body with any other code is read, decrypted and then dropped.
     */
    public static final byte PERMISSION = 1;
    public final static byte ASSET = 2;
    public final static byte INFO = 3;
    public final static byte SIGN = 4;
    /**
     * Size of one table entry: 1 type byte, a 4-byte start and a 4-byte length, so 9 bytes; with
     * four sections the table ends at 4 + 36 = 40.
     */
    public static int MENBRANCE_TYPE_LENGTH = 1 + 4 + 4;

    // 内部类，用于封装验证信息
    static class VerifyInfo {
        /**
         * Signature check result from parseFileHeader, set to false without checking when the
         * magic bytes differ.
         */
        private Boolean success;
        /**
         * Seconds value read from the info section's createTime; it stays 0 when the magic bytes
         * differ.
         */
        private long createTime;

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Demo that re-signs an existing container with new permission and asset JSON under a new
     * path, then restores that new container's content to a plain file.
     */
    public static void main(String[] args) throws NoSuchAlgorithmException {
        String fileId = "947e43c359a245f6a1167c663894e6e3";
        String assetPath = "/Users/example/Downloads/sql4.docx";
        String lbPath = "/Users/example/Downloads/sql6.docx";

        String permission = "{\"permissionLevel\":1,\"expireTime\":1716393600,\"userList\":[{\"count\":10000000,\"userId\":279}],\"fileId\":\"" + fileId + "\"}";
        String asset = "{\"userOnwer\":[279],\"userManager\":[" + 279 + "],\"userViewer\":[" + 279 + "],\"userEditer\":[],\"fileId\":\"947e43c359a245f6a1167c663894e6e3\"}";
        rewriteLBFile(assetPath, lbPath, permission, asset);
        String outPath = "/Users/example/Downloads/sql11.docx";
        writeNormalFile(lbPath, outPath);
    }

    /**
     * 对 LBFile 进行签名并写入
     *
     * @param filePath   本地文件路径
     * @param resultPath 结果文件路径
     * @param permission LBFile 许可 json
     * @param asset      LBFile 资产 json
     */
    public static void writeLBFile(String filePath, String resultPath, String permission, String asset) {
        FileOutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;
        OutputStream bufferedOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(resultPath);
            dataOutputStream = new DataOutputStream(fileOutputStream);
            bufferedOutputStream = new BufferedOutputStream(dataOutputStream);
            // The header is written directly to dataOutputStream before the buffered wrapper gets
            // any bytes, so the header reaches the file ahead of the content.
            writeNewLBFileHead(dataOutputStream, permission, asset, filePath, null);
            // The content is the plain file encrypted block by block; the info size written just
            // before is the length of this same plain file.
            writeEncryptFileData(filePath, (BufferedOutputStream) bufferedOutputStream);
            // Pushes the buffered tail of the content through to the file before the streams are
            // closed.
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written container is deleted once its output stream was opened, so a
            // failure leaves no half-built result.
            if (fileOutputStream != null) {
                new File(resultPath).delete();
            }
        } finally {
            try {
                // Closing the buffered wrapper also closes the streams beneath it, so the later
                // close calls act on streams already closed.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 重新签名 LBFile 并写入
     *
     * @param filePath       源 LBFile 路径
     * @param lbOutputPath   结果文件路径
     * @param permissionContent LBFile 许可 json
     * @param assetContent      LBFile 资产 json
     */
    public static void rewriteLBFile(String filePath, String lbOutputPath, String permissionContent, String assetContent) {
        FileInputStream fileInputStream = null;
        OutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;
        DataInputStream dataInputStream = null;
        OutputStream bufferedOutputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            dataInputStream = new DataInputStream(fileInputStream);
            // Reading and verifying the old header leaves dataInputStream at the start of the old
            // content, which is copied unchanged because it is already encrypted.
            VerifyInfo verifyInfo = parseFileHeader(dataInputStream);
            // The output is opened only after the header parsed, so a parse exception creates no
            // output file.
            fileOutputStream = new FileOutputStream(lbOutputPath);
            dataOutputStream = new DataOutputStream(fileOutputStream);
            bufferedOutputStream = new BufferedOutputStream(dataOutputStream);
            if (verifyInfo.getSuccess()) {
                // Keeps the original createTime from the old info section, while updateTime
                // becomes now; the size recorded is the length of filePath, the source container
                // with its header included.
                writeNewLBFileHead(dataOutputStream, permissionContent, assetContent, filePath, verifyInfo.getCreateTime());
                writeFileData(dataInputStream, (BufferedOutputStream) bufferedOutputStream);
            } else {
                // When the signature check fails, the output file is removed and no content is
                // copied.
                FileUtil.del(new File(lbOutputPath));
            }
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                new File(lbOutputPath).delete();
            }
        } finally {
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将 LBFile 还原为普通文件
     *
     * @param filePath LBFile 路径
     * @param lbPath   结果文件路径
     */
    public static void writeNormalFile(String filePath, String lbPath) {
        FileOutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            // The output path is created ahead of time; because it is also passed as errPath,
            // openLBFile deletes it again when the source fails verification.
            File file = new File(lbPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(lbPath);
            dataOutputStream = new DataOutputStream(fileOutputStream);
            openLBFile(filePath, dataOutputStream, lbPath);
            // Flushes the decrypted content written by openLBFile before the explicit close.
            dataOutputStream.flush();
            dataOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Checks the container header and, on success, writes the decrypted content to
     * dataOutputStream; on a failed check it deletes errPath instead. Exceptions are printed and
     * not rethrown, so the caller returns normally either way.
     */
    public static void openLBFile(String filePath, DataOutputStream dataOutputStream, String errPath) {
        FileInputStream fileInputStream = null;
        DataInputStream dataInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            dataInputStream = new DataInputStream(fileInputStream);
            if (parseFileHeader(dataInputStream).getSuccess()) {
                writeDecryptFileData(dataInputStream, dataOutputStream);
            } else {
                FileUtil.del(new File(errPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取 LBFile 的各个膜的数据
     *
     * @param filePath LBFile 路径
     * @return HashMap<类型, 数据>
     */
    public static HashMap<Byte, String> readLBFileMenbrance(String filePath) {
        // Returned even if reading stops partway, holding whatever sections were read by then; a
        // magic mismatch returns it empty.
        HashMap<Byte, String> menbrances = new HashMap<>();
        FileInputStream fileInputStream = null;
        DataInputStream dataInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            dataInputStream = new DataInputStream(fileInputStream);
            byte[] magicBytes = new byte[LB_MAGIC_NUM.length];
            // Takes the first 3 bytes for the magic check; the same table-then-bodies parsing as
            // parseFileHeader follows, but no signature check is done.
            dataInputStream.read(magicBytes);
            boolean flag = true;
            for (int i = 0; i < LB_MAGIC_NUM.length; i++) {
                if (!(LB_MAGIC_NUM[i] == magicBytes[i])) {
                    flag = false;
                }
            }
            if (!flag) {
                return menbrances;
            }
            System.out.println("lb file status:" + flag);
            // The count is read as a signed byte, so a stored value above 127 reads negative and
            // the table loop runs zero times.
            byte menbranceLength = dataInputStream.readByte();
            System.out.println("menbranceLength:" + menbranceLength);
            List<Menbrance> menbranceList = new ArrayList<>();
            for (int i = 0; i < menbranceLength; i++) {
                byte type = dataInputStream.readByte();
                byte[] blength = new byte[4];
                dataInputStream.read(blength);
                int start = ByteUtil.byteArrayToInt(blength);
                byte[] bLength = new byte[4];
                dataInputStream.read(bLength);
                int length = ByteUtil.byteArrayToInt(bLength);
                Menbrance menbrance = new Menbrance(type, start, length);
                menbranceList.add(menbrance);
            }
            // Bodies are read one after another in table order, and the start values are kept but
            // never used to seek, so bodies must sit right after the table in exactly that order.
            for (Menbrance menbrance : menbranceList) {
                byte[] content = new byte[menbrance.getLength()];
                dataInputStream.read(content);
                // Decodes with the platform default charset, while parseFileHeader decodes the
                // same bytes as UTF-8.
                String menbranceData = new String(decrypt(content));
                System.out.println("MenbranceType:" + menbrance.getType() + ", MenbranceData:" + menbranceData);
                // A type code that appears twice keeps only the later body.
                menbrances.put(menbrance.getType(), menbranceData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return menbrances;
    }

    /**
     * 验证 LBFile 并解析 LBFile 的文件头
     *
     * @param dataInputStream 源 LBFile 文件数据输入流
     * @return 验证后的 VerifyInfo 对象
     */
    public static VerifyInfo parseFileHeader(DataInputStream dataInputStream) throws IOException {
        // The first 3 bytes must match LB_MAGIC_NUM; on a mismatch a failed VerifyInfo is returned
        // with the stream already 3 bytes in.
        byte[] magicBytes = new byte[LB_MAGIC_NUM.length];
        dataInputStream.read(magicBytes);
        boolean flag = true;
        for (int i = 0; i < LB_MAGIC_NUM.length; i++) {
            if (!(LB_MAGIC_NUM[i] == magicBytes[i])) {
                flag = false;
            }
        }
        System.out.println("lb file status:" + flag);
        if (!flag) {
            VerifyInfo verifyInfo = new VerifyInfo();
            verifyInfo.setSuccess(false);
            return verifyInfo;
        }
        byte menbranceLength = dataInputStream.readByte();
        System.out.println("menbranceLength:" + menbranceLength);
        List<Menbrance> menbranceList = new ArrayList<>();
        // Each entry takes 9 bytes: type, 4-byte start and 4-byte length, decoded by
        // ByteUtil.byteArrayToInt.
        for (int i = 0; i < menbranceLength; i++) {
            byte type = dataInputStream.readByte();
            byte[] blength = new byte[4];
            dataInputStream.read(blength);
            int start = ByteUtil.byteArrayToInt(blength);
            byte[] bLength = new byte[4];
            dataInputStream.read(bLength);
            int length = ByteUtil.byteArrayToInt(bLength);
            Menbrance menbrance = new Menbrance(type, start, length);
            menbranceList.add(menbrance);
        }
        String permission = "";
        String asset = "";
        String info = "";
        byte[] signBytes = null;
        // Bodies are read in table order; the sign body is kept as raw decrypted bytes, the others
        // as UTF-8 strings, and a missing section stays "" (sign stays null).
        for (Menbrance menbrance : menbranceList) {
            int length = menbrance.getLength();
            byte type = menbrance.getType();
            byte[] menbranceData = new byte[length];
            dataInputStream.read(menbranceData);
            byte[] decryptMenbranceData = decrypt(menbranceData);
            String menbranceInfo = new String(decryptMenbranceData, StandardCharsets.UTF_8);
            System.out.println("Type: " + type + ", Info: " + menbranceInfo);
            if (type == PERMISSION) {
                permission = menbranceInfo;
            } else if (type == ASSET) {
                asset = menbranceInfo;
            } else if (type == INFO) {
                info = menbranceInfo;
            } else if (type == SIGN) {
                signBytes = decryptMenbranceData;
            }
        }
        // Recomputes the digest from the decrypted permission, asset and info in the same order
        // writeNewLBFileHead joined them, then checks the stored signature against it.
        Boolean lbFileVerify = lbFileVerify(permission.getBytes(StandardCharsets.UTF_8), asset.getBytes(StandardCharsets.UTF_8), info.getBytes(StandardCharsets.UTF_8), signBytes);
        VerifyInfo verifyInfo = new VerifyInfo();
        verifyInfo.setSuccess(lbFileVerify);
        // 解析 info 中的 createTime
        JSONObject infoJson = JSONUtil.parseObj(info);
        // If info has no createTime key, getStr gives null and Long.parseLong throws
        // NumberFormatException, which each caller's catch block prints.
        long createTime = Long.parseLong(infoJson.getStr("createTime"));
        verifyInfo.setCreateTime(createTime);
        return verifyInfo;
    }

    /**
     * 写入 LBFile 文件头(可以更新 许可/资产)
     *
     * @param dataOutputStream  结果 LBFile 文件数据输出流
     * @param permissionContent LBFile 许可 json
     * @param assetContent      LBFile 资产 json
     * @param filePath          本地文件路径
     * @param createTime        文件创建时间
     */
    public static void writeNewLBFileHead(DataOutputStream dataOutputStream, String permissionContent, String assetContent, String filePath, Long createTime) throws IOException {
        // 写入魔数
        dataOutputStream.write(LB_MAGIC_NUM);
        // 写入膜的数量
        int menbranceCount = 4;
        // write(int) emits only the low byte, so 4 becomes the single count byte that readers take
        // with readByte.
        dataOutputStream.write(menbranceCount);
        // 权限数据
        byte[] permissionByte = permissionContent.getBytes(StandardCharsets.UTF_8);
        // 资产数据
        byte[] assetByte = assetContent.getBytes(StandardCharsets.UTF_8);
        // 信息数据：文件大小和创建时间
        // 获取 File 对象的大小
        long size = new File(filePath).length();
        JSONObject jsonObject = new JSONObject();
        // File.length gives 0 for a path that does not exist, so a missing file is recorded with
        // size 0 rather than failing here.
        jsonObject.set("size", size);

        // A null createTime means a new container and takes the current time in seconds, while a
        // passed value keeps the first creation time across re-signing.
        long infoCreateTime = createTime != null ? createTime : new Date().getTime() / 1000;
        // 获取当前系统时间的秒数
        jsonObject.set("createTime", infoCreateTime);
        jsonObject.set("updateTime", new Date().getTime() / 1000);
        String jsonString = jsonObject.toString();
        byte[] infoByte = jsonString.getBytes(StandardCharsets.UTF_8);

        // 签名数据(权限+资产+信息 的签名)
        byte[] combined = new byte[permissionByte.length + assetByte.length + infoByte.length];
        // The signed bytes are the plaintext sections joined as permission, asset, info;
        // lbFileVerify must join them in this same order or the digests will differ.
        System.arraycopy(permissionByte, 0, combined, 0, permissionByte.length);
        System.arraycopy(assetByte, 0, combined, permissionByte.length, assetByte.length);
        System.arraycopy(infoByte, 0, combined, permissionByte.length + assetByte.length, infoByte.length);
        // 计算 sm3 摘要
        byte[] sm3Hash = calculateSM3Hash(combined);
        // 签名
        byte[] signByte = VerifyUtil.sign(sm3Hash);

        // 加密
        // 加密权限
        int length = START_POSITION + MENBRANCE_TYPE_LENGTH * menbranceCount;
        // The first body starts right after the table: 4 + 9 × 4 = 40.
        byte[] irPermission = encrypt(permissionByte);
        createPermissionMenbrane(length, irPermission.length, dataOutputStream);

        // 加密资产
        length = length + irPermission.length;
        // Each start is the previous start plus the previous body length; for example, 100-byte
        // permission, 50-byte asset and 60-byte info give starts 40, 140, 190 and 250.
        byte[] irAsset = encrypt(assetByte);
        createAssetMenbrane(length, irAsset.length, dataOutputStream);

        // 加密信息
        length = length + assetByte.length;
        // Using the plain asset length here gives the same offset as the encrypted one, because
        // encrypt keeps the length.
        byte[] irInfo = encrypt(infoByte);
        createInfoMenbrane(length, irInfo.length, dataOutputStream);

        // 加密签名
        length = length + irInfo.length;
        byte[] irSign = encrypt(signByte);
        // All four table entries are written before any body, and the bodies then follow in table
        // order, matching readers that take the whole table first and then read bodies one after
        // another.
        createSignMenbrane(length, irSign.length, dataOutputStream);

        // 写入数据
        // 写入权限
        dataOutputStream.write(irPermission);
        // 写入资产
        dataOutputStream.write(irAsset);
        // 写入信息
        dataOutputStream.write(irInfo);
        // 写入签名
        dataOutputStream.write(irSign);
    }

    /**
     * Writes one 9-byte table entry: the type byte, then start and length as 4 bytes each from
     * ByteUtil.getIntBytes; the other three create methods differ only in the type byte.
     */
    public static void createPermissionMenbrane(int start, int length, DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.write(PERMISSION);
        dataOutputStream.write(ByteUtil.getIntBytes(start));
        dataOutputStream.write(ByteUtil.getIntBytes(length));
    }

    /**
     * Same entry layout with the ASSET type code.
     */
    public static void createAssetMenbrane(int start, int length, DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.write(ASSET);
        dataOutputStream.write(ByteUtil.getIntBytes(start));
        dataOutputStream.write(ByteUtil.getIntBytes(length));
    }

    /**
     * Same entry layout with the INFO type code.
     */
    public static void createInfoMenbrane(int start, int length, DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.write(INFO);
        dataOutputStream.write(ByteUtil.getIntBytes(start));
        dataOutputStream.write(ByteUtil.getIntBytes(length));
    }

    /**
     * Same entry layout with the SIGN type code.
     */
    public static void createSignMenbrane(int start, int length, DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.write(SIGN);
        dataOutputStream.write(ByteUtil.getIntBytes(start));
        dataOutputStream.write(ByteUtil.getIntBytes(length));
    }

    /**
     * Copies the rest of the input unchanged in 1024-byte blocks.
     */
    private static void writeFileData(DataInputStream dataInputStream, BufferedOutputStream bufferedOutputStream) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            // available() sizes the copy: for example, 2500 remaining bytes give 2 full blocks,
            // after which available() reports 452 for the final block.
            int totalLength = dataInputStream.available();
            int times = totalLength / buffer.length;
            for (int i = 0; i < times; i++) {
                dataInputStream.read(buffer);
                bufferedOutputStream.write(buffer);
            }
            if ((totalLength = dataInputStream.available()) > 0) {
                buffer = new byte[totalLength];
                dataInputStream.read(buffer);
                bufferedOutputStream.write(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown so that rewriteLBFile's catch block deletes the output.
            throw e;
        }
    }

    /**
     * Encrypts the plain file in 1024-byte blocks; encrypt works byte by byte, so block edges do
     * not change the output and the content keeps the input's size.
     */
    public static void writeEncryptFileData(String path, BufferedOutputStream bufferedOutputStream) throws IOException {
        File file = new File(path);
        FileInputStream fileInputStream = new FileInputStream(file);
        int totalLength = fileInputStream.available();
        try {
            byte[] buffer = new byte[1024];
            int times = totalLength / buffer.length;
            for (int i = 0; i < times; i++) {
                fileInputStream.read(buffer);
                byte[] encryptData = encrypt(buffer);
                bufferedOutputStream.write(encryptData);
            }
            if ((totalLength = fileInputStream.available()) > 0) {
                buffer = new byte[totalLength];
                fileInputStream.read(buffer);
                byte[] encryptData = encrypt(buffer);
                bufferedOutputStream.write(encryptData);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Only the input opened here is closed; the output stream stays with the caller, which
            // still has to flush it.
            fileInputStream.close();
        }
    }

    /**
     * Same block loop as writeFileData, but each block is decrypted, and an IOException is printed
     * without being rethrown.
     */
    public static void writeDecryptFileData(DataInputStream dataInputStream, DataOutputStream dataOutputStream) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int totalLength = dataInputStream.available();
            int times = totalLength / buffer.length;
            for (int i = 0; i < times; i++) {
                dataInputStream.read(buffer);
                byte[] decryptData = decrypt(buffer);
                dataOutputStream.write(decryptData);
            }
            if ((totalLength = dataInputStream.available()) > 0) {
                buffer = new byte[totalLength];
                dataInputStream.read(buffer);
                byte[] decryptData = decrypt(buffer);
                dataOutputStream.write(decryptData);
            }
        } catch (IOException e) {
            // Swallowing the error here means openLBFile and writeNormalFile carry on as if the
            // content were complete.
            e.printStackTrace();
        }
    }

    /**
     * Expects the decrypted plaintext sections; sign may be null when no SIGN section was found,
     * and it is handed to VerifyUtil.verify as is.
     */
    public static Boolean lbFileVerify(byte[] permission, byte[] asset, byte[] info, byte[] sign) {
        byte[] combined = new byte[permission.length + asset.length + info.length];
        System.arraycopy(permission, 0, combined, 0, permission.length);
        System.arraycopy(asset, 0, combined, permission.length, asset.length);
        System.arraycopy(info, 0, combined, permission.length + asset.length, info.length);

        byte[] sm3Hash = calculateSM3Hash(combined);
        return VerifyUtil.verify(sign, sm3Hash);
    }

    /**
     * A new SM3 instance per call gives a 32-byte digest of the whole array.
     */
    public static byte[] calculateSM3Hash(byte[] data) {
        SM3 sm3 = new SM3();
        return sm3.digest(data);
    }

    private static final int BLOCK_SIZE = 1024; // 分块大小
    private static final byte ENCRYPT_BYTE = (byte) 0x62; // 加密字节

    /**
     * Reverses encrypt by subtracting ENCRYPT_BYTE modulo 256; adding 256 first keeps the sum
     * between 30 and 285, never negative. For example, a stored 0x52 gives 82 + 256 − 98 = 240,
     * which is 0xF0.
     */
    public static byte[] decrypt(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // 采用模 256 运算，解决字节范围问题
            result[i] = (byte) ((bytes[i] + 256 - ENCRYPT_BYTE) % 256);
        }
        return result;
    }

    /**
     * Adds ENCRYPT_BYTE to each signed byte; Java's % keeps the sign of a negative sum, but the
     * cast to byte still wraps modulo 256. For example, 0xF0 (−16) + 98 = 82 gives 0x52, and −100
     * + 98 = −2 gives 0xFE; decrypt turns both back.
     */
    public static byte[] encrypt(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) ((bytes[i] + ENCRYPT_BYTE) % 256);
        }
        return result;
    }
}
