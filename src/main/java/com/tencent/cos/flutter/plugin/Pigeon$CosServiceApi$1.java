/*
 * Delivers a String-to-String map result through reply, or an error list from Pigeon.wrapError
 * when the call fails.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;
import java.util.Map;

import xc.b;

  class Pigeon$CosServiceApi$1 implements Pigeon.Result<Map<String, String>> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$1(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(Map<String, String> result) {
      // The whole map object goes into slot 0 as one element rather than as its entries, so [a]
      // becomes [map, a].
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
