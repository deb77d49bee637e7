/*
 * Encrypts and decrypts byte arrays with SM4 in CFB mode through Bouncy Castle's lightweight
 * cipher classes, using the class-wide key and IV constants on every call. encrypt and decrypt
 * both delegate to process, which builds a fresh cipher each time, so calls share no cipher state.
 * The hex helpers turn ciphertext into text and back, and main runs a round trip through them.
 */
package com.js.lib_common.lb.util;

import java.security.Security;
import java.util.Arrays;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM4Util {
    // 静态代码块：注册 BouncyCastle 提供者
    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    // 加密密钥（16 字节，128 位密钥，占位值）
    public static final byte[] ENCRYPT_KEY = new byte[]{
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
    };

    // 初始向量（16 字节，CFB 模式需要，占位值）
    public static final byte[] IV = new byte[]{
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
    };

    // SM4 分块大小（128 位 = 16 字节）
    private static final int BLOCK_SIZE = 16;

    /**
     * Runs in a fixed order: init with key and IV, size the buffer, processBytes for the bulk,
     * doFinal for the tail, then trim to the bytes actually written.
     */
    private static byte[] process(boolean isEncrypt, byte[] key, byte[] iv, byte[] input) throws Exception {
        // SM4 引擎 + CFB 模式（128 位反馈），不填充
        CFBBlockCipher cfbCipher = new CFBBlockCipher(new SM4Engine(), 128);

        BufferedBlockCipher cipher = new BufferedBlockCipher(cfbCipher);

        // true 表示加密，false 表示解密；用 ParametersWithIV 包装密钥和 IV
        cipher.init(isEncrypt, new ParametersWithIV(new KeyParameter(key), iv));

        // 计算输出总长度
        int outputSize = cipher.getOutputSize(input.length);
        byte[] output = new byte[outputSize]; // 临时缓冲区

        // 第一步：处理输入数据
        int outputLength = cipher.processBytes(input, 0, input.length, output, 0);

        // 第二步：处理最终块
        int finalLength = cipher.doFinal(output, outputLength);

        // 裁剪到实际长度（移除多余的未使用空间）
        return Arrays.copyOf(output, outputLength + finalLength);
    }

    public static byte[] encrypt(byte[] bytes) {
        try {
            // Bouncy Castle's checked exceptions, such as a wrong key or IV length, come out as
            // RuntimeException.
            return process(true, ENCRYPT_KEY, IV, bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decrypt(byte[] bytes) {
        try {
            return process(false, ENCRYPT_KEY, IV, bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        String originalText = "This is a test message.";
        byte[] bytes = originalText.getBytes();
        System.out.println("Original Text: " + originalText);
        System.out.println("bytes.length = " + bytes.length);

        // 加密
        byte[] encryptedBytes = encrypt(bytes);
        // The 23-byte test message becomes 46 hex characters, and decrypting the parsed hex gives
        // back the same 23 bytes. getBytes and new String both use the platform default charset,
        // so they agree on one machine.
        String encryptedHex = bytesToHex(encryptedBytes);
        System.out.println("encryptedBytes.length = " + encryptedBytes.length);
        System.out.println("Encrypted Text (Hex): " + encryptedHex);

        // 解密
        byte[] decryptedBytes = decrypt(hexStringToByteArray(encryptedHex));
        System.out.println("decryptedBytes.length = " + decryptedBytes.length);
        String decryptedText = new String(decryptedBytes);
        System.out.println("Decrypted Text: " + decryptedText);
    }

    // 字节转 16 进制字符串（便于传输）
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a Byte prints its unsigned value as two digits, so -1 prints as "ff" and 10
            // as "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // 16 进制字符串转字节（解密用）
    public static byte[] hexStringToByteArray(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        // Each pair of characters becomes one byte, with the first digit shifted left by 4: "0aff"
        // gives {0x0a, (byte) 0xff}. An odd length throws StringIndexOutOfBoundsException when the
        // last pair's second character is read.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i+1), 16));
        }
        return data;
    }
}
