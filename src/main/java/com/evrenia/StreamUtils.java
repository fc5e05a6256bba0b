package com.evrenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
   /**
    * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; a failed read
    * or write is thrown to the caller.
    */
   public static void copyStream(InputStream input, OutputStream output) throws IOException {
      byte[] buffer = new byte[1024];

      while(true) {
         int bytesRead = input.read(buffer, 0, 1024);
         if(bytesRead == -1) {
            break;
         }

         output.write(buffer, 0, bytesRead);
      }

   }
}
