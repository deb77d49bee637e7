/*
 * Round-trips bytes through the .lb container. writeLBFile wraps a source with permission and
 * asset JSON, readLBFileMenbrance returns the header entries keyed by byte type, and
 * writeNormalFile restores the original bytes. Failure cases are checked for leaving no output
 * file: a source that is not a container, a missing source, a null permission on rewrite, and a
 * header byte changed after signing. toolMains redirects System.out to capture what SM4Util.main
 * and LBFile.main print or write in a fixed folder, and in its finally block restores the stream
 * and deletes those files.
 */
package com.js.lib_common.lb.file;

import static org.junit.Assert.*;

import com.js.lib_common.lb.util.FileUtil;
import com.js.lib_common.lb.util.SM4Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LBFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The permission and asset JSON are stored as header entries and must read back unchanged.
     */
    private static final String PERMISSION = "{\"permissionLevel\":1,\"fileId\":\"f1\",\"userList\":[{\"userId\":7}]}";
    private static final String ASSET = "{\"userOnwer\":[7],\"fileId\":\"f1\",\"name\":\"文件\"}";

    /**
     * Gives the same 3000 bytes on every call, so results can be compared with assertArrayEquals.
     * Each value is i * 31 cut to a byte; for example, i = 9 gives 279, which stores as 23.
     */
    private byte[] plain() {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
        return data;
    }

    @Test
    public void writeReadDecodeAndRejectTampered() throws Exception {
        File src = tmp.newFile("a.docx");
        Files.write(src.toPath(), plain());
        File lb = new File(tmp.getRoot(), "a.lb");
        // The arguments are the source, the target container, then the permission and asset JSON.
        LBFile.writeLBFile(src.getPath(), lb.getPath(), PERMISSION, ASSET);

        HashMap<Byte, String> header = LBFile.readLBFileMenbrance(lb.getPath());
        assertEquals(PERMISSION, header.get(LBFile.PERMISSION));
        assertEquals(ASSET, header.get(LBFile.ASSET));
        // The INFO entry is not supplied by the test; writeLBFile adds it, and it carries the
        // source size of 3000.
        assertTrue(header.get(LBFile.INFO).contains("\"size\":3000"));

        File out = new File(tmp.getRoot(), "out.docx");
        LBFile.writeNormalFile(lb.getPath(), out.getPath());
        assertArrayEquals(plain(), Files.readAllBytes(out.toPath()));

        // a plain file has no header
        assertTrue(LBFile.readLBFileMenbrance(src.getPath()).isEmpty());

        // one changed byte in the permission membrane: the signature fails, the output is removed
        try (RandomAccessFile raf = new RandomAccessFile(lb, "rw")) {
            // The test treats this offset as inside the permission membrane: START_POSITION plus
            // four type lengths plus two bytes.
            long pos = LBFile.START_POSITION + LBFile.MENBRANCE_TYPE_LENGTH * 4 + 2;
            raf.seek(pos);
            int b = raf.read();
            raf.seek(pos);
            // RandomAccessFile.write keeps only the low byte, so a read of 255 writes 0, and the
            // byte still differs.
            raf.write(b + 1);
        }
        File bad = new File(tmp.getRoot(), "bad.docx");
        LBFile.writeNormalFile(lb.getPath(), bad.getPath());
        // Decoding a container whose signature fails must leave no file at the target.
        assertFalse(bad.exists());
    }

    @Test
    public void failuresLeaveNoOutputAndTextIsWrittenWhole() throws Exception {
        File plain = tmp.newFile("plain.txt");
        Files.write(plain.toPath(), "just some plain text".getBytes(StandardCharsets.UTF_8));
        // a file that is no .lb container is refused: nothing is decoded
        File out = new File(tmp.getRoot(), "out.txt");
        LBFile.writeNormalFile(plain.getPath(), out.getPath());
        assertFalse(out.exists());
        // a source that is gone, or a header that can't be written: no half-written container stays
        LBFile.writeLBFile(new File(tmp.getRoot(), "gone.docx").getPath(), out.getPath(), PERMISSION, ASSET);
        assertFalse(out.exists());
        File lb = new File(tmp.getRoot(), "a.lb");
        LBFile.writeLBFile(plain.getPath(), lb.getPath(), PERMISSION, ASSET);
        // A null permission makes the rewrite fail, and the target stays absent just as it does
        // for the missing source.
        LBFile.rewriteLBFile(lb.getPath(), out.getPath(), null, ASSET);
        assertFalse(out.exists());

        // text is written as UTF-8, and a write that fails says so
        FileUtil.writeFile(out.getPath(), ASSET);
        assertEquals(ASSET, new String(FileUtil.readFile(out.getPath()), StandardCharsets.UTF_8));
        try {
            // The parent folder "no" does not exist, so the write fails, and FileUtil reports it
            // as a RuntimeException.
            FileUtil.writeFile(new File(tmp.getRoot(), "no/such.txt").getPath(), ASSET);
            fail("no error");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void toolMains() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush and UTF-8 let buf.toString("UTF-8") see every line as soon as it is printed.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        File dir = new File("/Users/example/Downloads");
        // made is true only when this test created the folder, so the finally block removes it and
        // two parents only then; File.delete fails on any folder that is not empty.
        boolean made = !dir.exists() && dir.mkdirs();
        File asset = new File(dir, "sql4.docx");
        try {
            // SM4Util.main encrypts and decrypts a sample message and prints the result.
            SM4Util.main(new String[0]);
            assertTrue(buf.toString("UTF-8").contains("Decrypted Text: This is a test message."));

            // LBFile.main re-signs the .lb file sql4.docx into sql6.docx and decodes that into sql11.docx
            File src = tmp.newFile("plain.docx");
            Files.write(src.toPath(), plain());
            // The main method reads sql4.docx as its input, so a valid container is written there
            // first.
            LBFile.writeLBFile(src.getPath(), asset.getPath(), PERMISSION, ASSET);
            LBFile.main(new String[0]);
            assertArrayEquals(plain(), Files.readAllBytes(new File(dir, "sql11.docx").toPath()));
            // The re-signed permission entry must contain the identifier that LBFile.main writes.
            assertTrue(LBFile.readLBFileMenbrance(new File(dir, "sql6.docx").getPath()).get(LBFile.PERMISSION)
                    .contains("947e43c359a245f6a1167c663894e6e3"));
        } finally {
            System.setOut(old);
            // The outputs are deleted even when an assertion failed, so a later run starts without
            // them.
            for (String n : new String[]{"sql4.docx", "sql6.docx", "sql11.docx"}) new File(dir, n).delete();
            if (made) {
                dir.delete();
                dir.getParentFile().delete();
                dir.getParentFile().getParentFile().delete();
            }
        }
    }
}
