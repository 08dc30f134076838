/*
 * Turns a String outcome into a reply: success puts the value into the wrapped list, while error
 * sends the list from Pigeon.wrapError instead.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosApi$1 implements Pigeon.Result<String> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosApi$1(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(String result) {
      // Inserting at index 0 shifts earlier entries right, so [a] becomes [result, a].
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
