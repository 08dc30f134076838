/*
 * Computes a 32-bit MurmurHash3 of a byte range with a seed. It mixes four-byte little-endian
 * blocks, then the one to three tail bytes, then the length, and ends with a final avalanche.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Murmur3Hash: MurmurHash3 algorithm.
 */
@KeepForSdk
public class Murmur3Hash {

  @KeepForSdk
  public static int hash32(@NonNull byte[] input, int offset, final int length,
      final int seed) {
    int hash1 = seed;
    int i;
    int k;
    // For length 7, the block loop covers bytes 0 to 3 and the switch handles the three remaining
    // bytes.
    int roundedEnd = offset + (length & 0xfffffffc);  // round down to 4 byte block

    for (i = offset; i < roundedEnd; i += 4) {
      // little endian load order
      k = (input[i] & 0xff) | ((input[i + 1] & 0xff) << 8) | ((input[i + 2] & 0xff) << 16) |
          (input[i + 3] << 24);
      k *= C1;
      k = (k << R1) | (k >>> (32 - R1));
      k *= C2;

      hash1 ^= k;
      hash1 = (hash1 << R2) | (hash1 >>> (32 - R2));
      hash1 = hash1 * M + N;
    }

    k = 0;
    switch (length & 0x03) {
      case 3:
        k = (input[roundedEnd + 2] & 0xff) << 16;
        // fall through
      case 2:
        k |= (input[roundedEnd + 1] & 0xff) << 8;
        // fall through
      case 1:
        k |= (input[roundedEnd] & 0xff);
        k *= C1;
        k = (k << R1) | (k >>> (32 - R1));
        k *= C2;
        hash1 ^= k;
    }

    // finalization
    hash1 ^= length;

    // final mix
    hash1 ^= hash1 >>> 16;
    hash1 *= 0x85ebca6b;
    hash1 ^= hash1 >>> 13;
    hash1 *= 0xc2b2ae35;
    hash1 ^= hash1 >>> 16;
    return hash1;
  }

  /**
   * Multipliers and rotation amounts used by the block and tail mixing steps.
   */
  private static final int C1 = 0xcc9e2d51;
  private static final int C2 = 0x1b873593;
  private static final int R1 = 15;
  private static final int R2 = 13;
  private static final int M = 5;
  private static final int N = 0xe6546b64;
}
