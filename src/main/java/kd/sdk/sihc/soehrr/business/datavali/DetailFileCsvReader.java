/*
 * Reads the records of a CSV detail file one at a time; close releases the stream.
 */
package kd.sdk.sihc.soehrr.business.datavali;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Iterator;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

/**
 * The CSV parser is created on the first readRecord, not in the constructor, so building a reader
 * consumes nothing from the stream.
 */
public class DetailFileCsvReader implements Closeable {
    private final Reader reader;
    /**
     * Stays null until the first readRecord; after that it is the one iterator over every record.
     */
    private Iterator<CSVRecord> records;
    /**
     * Holds the record last read; null before the first read and after the end is reached.
     */
    private String[] values;

    public DetailFileCsvReader(InputStream inputStream, Charset charset) {
        this.reader = new InputStreamReader(inputStream, charset);
    }

    /**
     * 读取下一行，没有时返回false
     */
    public boolean readRecord() throws IOException {
        if (records == null) {
            // CSVFormat.DEFAULT splits on commas, honours double quotes and treats no line as a
            // header, so the file's first line is returned as the first record.
            records = CSVFormat.DEFAULT.parse(reader).iterator();
        }
        if (!records.hasNext()) {
            // Cleared so that getValues after the end gives null rather than the last row again.
            values = null;
            return false;
        }
        values = records.next().values();
        return true;
    }

    /**
     * 当前行的各列
     */
    public String[] getValues() {
        return values;
    }

    @Override
    public void close() throws IOException {
        // Closing the InputStreamReader closes the wrapped input stream as well.
        reader.close();
    }
}
