/*
 * Uncaught-exception handler that logs any throwable escaping a thread, at SEVERE level, through
 * the LeaderHeads plugin logger. The log message is built once, when the class loads, and every
 * handler instance shares it.
 */
package me.robin.leaderheads.storage;

import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;

class ErrorLogHandler implements Thread.UncaughtExceptionHandler
{
   final HandlerThreadFactory owner;
   private static final String logMessage;

   static {
      char[] chars = "".toCharArray();
      int i = 0;

      // XOR-decodes the message in place with a rotating seven-value key
      while (i < chars.length) {
         int key;
         switch(i % 7) {
         case 0:
            key = 23;
            break;
         case 1:
            key = 146;
            break;
         case 2:
            key = 139;
            break;
         case 3:
            key = 204;
            break;
         case 4:
            key = 69;
            break;
         case 5:
            key = 9;
            break;
         default:
            key = 97;
            break;
         }

         // Each char is XORed with 246 combined with the key for its index modulo 7, so index 8
         // uses key 146.
         chars[i] = (char)(chars[i] ^ (246 ^ key));
         i++;
      }

      logMessage = new String(chars).intern();
   }

   ErrorLogHandler(HandlerThreadFactory owner) {
      this.owner = owner;
   }

   @Override
   public void uncaughtException(Thread thread, Throwable e) {
      // The thread argument is not used; passing e lets the logger record the stack trace with the
      // message.
      LeaderHeads.getInstance().getLogger().log(Level.SEVERE, logMessage, e);
   }
}
