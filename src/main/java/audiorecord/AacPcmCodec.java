/*
 * Encodes 16 kHz mono 16-bit PCM into a byte array of ADTS-framed AAC-LC using an Android
 * MediaCodec encoder held by a shared singleton. A caller passes PCM in chunks. The first chunk
 * starts the encoder and fetches its buffer arrays. Every chunk is fed through input buffers and
 * drained from output buffers into a packet. The final chunk sends end of stream, drains to the
 * end and releases the encoder. The encoder, read offset, BufferInfo and buffer arrays are
 * instance state shared by these steps, so startEncoder must run before encoding, and calls
 * through encodePcmToAac are serialized.
 */
package audiorecord;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51gameapp.utils.ByteArrayUtils;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A soft wrapper for {@link MediaCodec} that encode pcm to aac in byte[] stream.
 * 用于MediaCodec的软包装，采用byte[]流方式编码pcm至aac
 *
 */
public class AacPcmCodec
{
    public static final String TAG = "X5AacPcmCodec";

    /**
     * Passed both to createEncoderByType and to the MediaFormat; the encoder's output frames carry
     * no ADTS header, which is why writeAdtsHeader prefixes each one.
     */
    public static final String MIME_TYPE = "audio/mp4a-latm";
    // support input sample rate
    public static final int SAMPLE_RATE = 16000;
    public static final int PCM_BITS = 16;
    public static final int AAC_PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    // mono
    public static final int CHANNEL_COUNT = 1;
    // bit rate for aac
    public static final int BITRATE = 16000;
    /**
     * PCM bytes per second of input: 16000 samples × 1 channel × 16 bits / 8 = 32000. It turns the
     * running byte count into presentation timestamps.
     */
    public static final long BYTES_PER_SECOND = (long)SAMPLE_RATE * CHANNEL_COUNT * PCM_BITS / 8;

    /**
     * Created lazily by getInstance and cleared by release, after which the next getInstance
     * builds and configures a fresh encoder.
     */
    public static volatile AacPcmCodec instance = null;

    /**
     * Configured but not started by the constructor. startEncoder starts it, and releaseEncoder
     * frees it and sets it to null.
     */
    public MediaCodec encoder = null;

    /**
     * Read position into the current rawData, advanced by readChunk and reset to 0 at the start of
     * each encodePcmToAacByBuffer call.
     */
    public int offset = 0;
    /**
     * Reused for every dequeueOutputBuffer call; created in startEncoder, so it stays null until
     * the encoder has been started.
     */
    public MediaCodec.BufferInfo bufferInfo = null;

    /**
     * Fetched after start; an index returned by dequeueInputBuffer or dequeueOutputBuffer selects
     * the ByteBuffer in these arrays.
     */
    public ByteBuffer[] inputBuffers = null;
    public ByteBuffer[] outputBuffers = null;

    public static synchronized AacPcmCodec getInstance()
    {
        if (null == instance)
        {
            instance = new AacPcmCodec();
        }

        return instance;
    }

    /**
     * Frees the singleton's encoder and clears the reference, so the next getInstance constructs
     * and configures a new codec.
     */
    public static void release()
    {
        if (null != instance)
        {
            instance.releaseEncoder();
        }

        instance = null;
    }

    public AacPcmCodec()
    {
        encoder = createEncoder();
    }

    /**
     * 为AAC数据生成ADTS头。AAC的ADTS头需要7个字节。
     *
     *头的结构大致如下：
     *1) 头的开始是一个12位的“1111 1111 1111”的同步模式，用来表示ADTS帧的开始。在字节对齐的情况下，
     * 也就是一个字节开始，第一个字节就是FF。
     *
     * 2) 另外，在第一字节和第二字节之间，有一个1位的ID。MPEG-2 ADTS流的ID位的值为1。
     *
     * 3) 然后一个2位的Layer 字段，它的值总为0。
     *
     * 4) 接下来的一位表示CRC保护。0表示 CRC Check有效，而1表示CRC Check无效。
     * profile是一个两位域，表示audio_object_type为profile加1。
     *
     * 5) 这个方法产生ACC ADTS头，假设为profile 标准AAC低复杂度的情况(AAC LC)
     * 6) aac_frame_length是帧长，包含7个字节的头。
     * @param header 头
     * @param length 长度
     */
    public final void writeAdtsHeader(byte[] header, int length)
    {
        // sampling frequency index 8 = 16000 Hz
        int sampleRateIndex = 8;

        // fill in ADTS data
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF9;
        // Byte 2 packs profile−1 into the top two bits, the frequency index into the next four and
        // the top channel bit last. With AACObjectLC (2), index 8 and one channel this is
        // (1<<6)+(8<<2)+0 = 96.
        header[2] = (byte) (((AAC_PROFILE - 1) << 6) + (sampleRateIndex << 2) + (CHANNEL_COUNT >> 2));
        // The 13-bit frame length, header included, is split over bytes 3 to 5, and its top two
        // bits go here under the channel bits. For a 200-byte payload the length is 207, giving
        // (1<<6)+(207>>11) = 64.
        header[3] = (byte) ((CHANNEL_COUNT << 6) + (length >> 11));
        // Middle eight bits of the length: for 207, (207 & 0x7FF) >> 3 = 25.
        header[4] = (byte) ((length & 0x7FF) >> 3);
        // Low three bits of the length go in the top of byte 5: for 207, (7 << 5) + 0x1F = 255.
        // The length must stay below 8192 to fit the three bytes.
        header[5] = (byte) (((length & 7) << 5) + 0x1F);
        header[6] = (byte) 0xFC;
    }

    /**
     * Create a encoder and configure it with a specific {@link MediaFormat}.
     * 使用指定的{@link MediaFormat}创建并配置编码器。
     * @return a {@link MediaCodec} to encode pcm to aac
     * 返回一个用于将pcm编码成aac编码格式的{@link MediaCodec} 对象。
     */
    public final MediaCodec createEncoder()
    {
        LogUtils.debug(TAG, "(createAudioEncoder) ");

        MediaCodec mediaEncoder = null;
        // If no encoder exists for MIME_TYPE the IOException is only logged, configure is skipped
        // and null is returned. startEncoder then retries creation, and encodePcmToAacByBuffer
        // returns null while the field stays null.
        try
        {
            mediaEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        }
        catch (IOException e)
        {
            LogUtils.error(TAG, "(createAudioEncoder) errorInfo:" + e.getLocalizedMessage());
            e.printStackTrace();
        }

        // Asks for AAC-LC at 16 kbit/s, mono, 16 kHz. configure with CONFIGURE_FLAG_ENCODE leaves
        // the codec configured but not running, so start() is still needed.
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BITRATE);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, AAC_PROFILE);

        if (null != mediaEncoder) {
            mediaEncoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }

        return mediaEncoder;
    }

    /**
     * 将pcm格式的数据编码为aac格式，使用byte[]方式。
     * @param firstItem 是否是第一帧
     * @param finalItem 是否是终止帧
     *
     * @return 编码后的aac数据
     */
    public synchronized byte[] encodePcmToAac(boolean firstItem, boolean finalItem, byte[] rawData) throws IOException
    {
        LogUtils.debug(TAG, "(encodePcmToAacByByteArr) firstItem:" + firstItem + "_finalItem:" + finalItem + "_step1 threadId:" + Thread.currentThread().getId());
        // Only a stream's first chunk starts the encoder. Passing both flags true encodes a single
        // chunk from start to release in one call.
        if (firstItem)
        {
            startEncoder();
        }

        byte[] retval = encodePcmToAacByBuffer(firstItem, finalItem, rawData, null);

        // After the final chunk the encoder field is null, so the next stream's startEncoder
        // creates a new encoder.
        if (finalItem)
        {
            releaseEncoder();
        }

        return retval;
    }

    /**
     * Feeds all of rawData to the encoder and returns the ADTS frames produced during this call,
     * or null when no encoder exists. The packetBuffer argument is replaced by a new
     * NetBuffer(256).
     */
    public byte[] encodePcmToAacByBuffer(boolean firstItem, boolean finalItem, byte[] rawData, NetBuffer packetBuffer) throws IOException
    {
        if (null == encoder)
        {
            LogUtils.error(TAG, "(encodePcmToAacByByteArr) mAudioEncoder == null ");
            return null;
        }

        offset = 0;
        ByteBuffer buffer = null;

        int encodedLen = 0;
        int outputLength = 0;
        // Local, so timestamps restart at 0 on every call.
        long inputPresentationTimeUs = 0;
        byte[] chunkPCM = null;
        //mediaCodec预约数据结束标志位
        boolean sawEOS = false;

        byte[] retByte = null;
        // Allocate a buffer to hold a ADTS header(7 bytes) and the AAC audio data.
        packetBuffer = new NetBuffer(256);

        try
        {
            long timeoutUs = 10_000L;

            // Needs bufferInfo from startEncoder. If it is still null, the NullPointerException is
            // caught below and the finally block still builds the result from the packet.
            bufferInfo.presentationTimeUs = 0;

            while (true)
            {
                // Ends input for a non-final chunk once all bytes are queued, without an
                // end-of-stream flag, so the encoder stays open for the next chunk. A final chunk
                // instead reaches readChunk's -1 and queues EOS.
                if (!sawEOS && !finalItem && offset >= rawData.length)
                {
                    sawEOS = true;
                }
                if (!sawEOS)
                {
                    // Waits up to 10 ms for a free input slot. If none is free, the loop goes on
                    // to drain output, which lets the encoder free inputs.
                    int inputBufIndex = encoder.dequeueInputBuffer(timeoutUs);
                    LogUtils.debug(TAG, "(encodePcmToAacByByteArr) inputBufIndex:" + inputBufIndex + "_threadId:" + Thread.currentThread().getId());
                    if (inputBufIndex >= 0)
                    {
                        buffer = inputBuffers[inputBufIndex];

                        buffer.clear();

                        int bufferRemaining = buffer.remaining();
                        // Sized once from the first dequeued input buffer's capacity, then reused
                        // for later buffers.
                        if (null == chunkPCM)
                        {
                            chunkPCM = new byte[bufferRemaining];
                        }

                        // An empty rawData gives -1 at once, so on the final call only an
                        // end-of-stream buffer is queued.
                        int size = readChunk(rawData, chunkPCM);
                        if (size < 0)
                        {
                            // An empty buffer flagged BUFFER_FLAG_END_OF_STREAM makes the encoder
                            // flush; its matching output carries the EOS flag that ends the loop.
                            encoder.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                            LogUtils.debug(TAG, "saw input EOS.");

                            sawEOS = true;
                        }
                        else
                        {
                            buffer.put(chunkPCM, 0, size);

                            // Each chunk gets the timestamp of the bytes queued before it, so the
                            // first chunk is stamped 0.
                            encoder.queueInputBuffer(inputBufIndex, 0, size, inputPresentationTimeUs, 0);

                            encodedLen += size;
                            // At 32000 bytes per second, after 4096 + 4096 bytes the next
                            // timestamp is 1e6 × 8192 / 32000 = 256000 µs.
                            inputPresentationTimeUs = (long)(1000 * 1000 * (encodedLen / ((float)BYTES_PER_SECOND)));
                        }
                    }
                }

                // Polled on every pass, including after input has ended, with the same 10 ms wait.
                int outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, timeoutUs);
                if (outputBufferIndex >= 0)
                {
                    // The codec-config buffer is released and skipped because each ADTS header
                    // already carries the configuration. continue returns to the loop top without
                    // checking its EOS flag.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
                    {
                        LogUtils.debug(TAG, "audio encoder: codec config buffer");
                        // Simply ignore codec config buffers.
                        encoder.releaseOutputBuffer(outputBufferIndex, false);
                        continue;
                    }

                    // A zero-sized buffer, such as a bare end-of-stream marker, adds no frame but
                    // is still released and checked for EOS below.
                    if (bufferInfo.size > 0)
                    {
                        buffer = outputBuffers[outputBufferIndex];

                        // Position and limit bound the read to this frame's bytes within the
                        // output buffer.
                        buffer.position(bufferInfo.offset);
                        buffer.limit(bufferInfo.offset + bufferInfo.size);

                        long presentationTimeUs = bufferInfo.presentationTimeUs;
                        // Position：指代位置，表示当前读/写数据的位置。每次写入/读出会改变该值。
                        // Limit：指代读写的上限。在写模式下，表示最大能写入多少数据，等于capacity；在读模式下，表示最多能读多少数据。
                        // Capacity：指代容量，在初始化时设置，不能更改。

                        int dataLength = bufferInfo.size + 7;

                        buffer.position(bufferInfo.offset);
                        buffer.limit(bufferInfo.offset + bufferInfo.size);

                        byte[] data = new byte[dataLength];

                        // 7 is ADTS size
                        writeAdtsHeader(data, dataLength);
                        // The header fills bytes 0–6 and the payload is copied from index 7, so a
                        // 200-byte payload makes a 207-byte frame.
                        buffer.get(data, 7, bufferInfo.size);

                        // Appends to the packet byte by byte. outputLength tracks the same total,
                        // so the final limit matches what was written.
                        writeBytes(packetBuffer, data);

                        outputLength += dataLength;

                        if (presentationTimeUs > bufferInfo.presentationTimeUs)
                        {
                            LogUtils.error(TAG, "error sample! its presentationTimeUs should not lower than before.");
                        }
                    }

                    // Released before the EOS check, so the slot goes back to the encoder even on
                    // the last frame.
                    this.encoder.releaseOutputBuffer(outputBufferIndex, false);

                    // This break is the only way a final call ends normally; a non-final call ends
                    // at INFO_TRY_AGAIN_LATER instead.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                    {
                        LogUtils.debug(TAG, "saw output EOS.");
                        break;
                    }
                }
                else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER)
                {
                    // no output available yet
                    LogUtils.debug(TAG, "saw output EOS.");
                    // With no output within the timeout after all input is fed, a non-final call
                    // ends, and only the frames collected so far are returned.
                    if (sawEOS && !finalItem)
                    {
                        break;
                    }
                }
                else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                {
                    // not expected for an encoder
                    this.outputBuffers = encoder.getOutputBuffers();
                    // The cached array is replaced because indices from later dequeues refer to
                    // the new buffers.
                    LogUtils.debug(TAG, "output buffers have changed.");
                }
                else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                {
                    // should happen before receiving buffers, and should only happen once

                    MediaFormat format = this.encoder.getOutputFormat();
                    LogUtils.debug(TAG, "output format has changed to " + format);
                }

            }

            // Limits the packet's backing buffer to the bytes of all frames appended in this call.
            packetBuffer.getBuffer().limit(outputLength);
        }
        catch (Exception e)
        {
            LogUtils.debug(TAG, "encodePcmToAac: exception: " + e.getLocalizedMessage());
        }
        finally
        {
            // Also runs after a caught exception, so a failed call still returns an array built
            // from the packet buffer instead of throwing.
            retByte = ByteArrayUtils.toByteArray(packetBuffer.getBuffer());

            LogUtils.debug(TAG, "encodePcmToAac: finish ");
        }

        return retByte;
    }

    public final void writeBytes(NetBuffer buffer, byte[] data)
    {
        for (byte aData : data) {
            buffer.writeByte(aData);
        }
    }

    /**
     * Copies min(remaining, dest.length) bytes from src at offset and advances offset. For a
     * 5000-byte src and a 4096-byte dest it returns 4096, then 904, then -1. Bytes in dest past
     * the returned count keep older data, so the caller must use the count.
     */
    public final int readChunk(byte[] src, byte[] dest)
    {
        int srcLength = src.length;
        int destLength = dest.length;

        int remaining = srcLength - offset;

        if (remaining <= 0)
            return -1;

        int retval = (remaining > destLength) ? destLength : remaining;
        for (int i = 0; i < retval; i++)
        {
            dest[i] = src[offset];
            offset++;
        }

        return retval;
    }

    /**
     * A released codec cannot be restarted, so the field is nulled for startEncoder to recreate.
     */
    public void releaseEncoder()
    {
        if (null != encoder)
        {
            encoder.release();
            encoder = null;
        }
    }

    /**
     * Recreates the encoder if a previous stream released it, starts it, and fetches a new
     * BufferInfo and buffer arrays. If creation fails it returns, leaving bufferInfo as it was.
     */
    public void startEncoder()
    {
        if (null == encoder) {
            encoder = createEncoder();
        }
        if (null == encoder) {
            LogUtils.error(TAG, "(startAudioEncode) == null");
            return;
        }

        encoder.start();

        bufferInfo = new MediaCodec.BufferInfo();
        this.inputBuffers = encoder.getInputBuffers();
        this.outputBuffers = encoder.getOutputBuffers();
    }
}
