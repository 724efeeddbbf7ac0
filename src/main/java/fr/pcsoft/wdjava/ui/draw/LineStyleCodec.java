/*
 * Packs a line width and a line style into a single int, with the width in the low 16 bits and
 * style flags in bits 16 to 19, and unpacks them again. decodeJoinStyle reverses the width mapping
 * of encodeStyle and decodeCapStyle reverses its style mapping. A separate pair of helpers reads
 * and writes single bytes inside a long at the shift offsets defined here.
 */
package fr.pcsoft.wdjava.ui.draw;

/**
 * Codec pour l'encodage & le décodage du style de ligne.
 */
public class LineStyleCodec {

   /**
    * Bit offsets of each byte within a long, for use with extractByte and setByte.
    */
   public static final int SHIFT_ZERO  = 0;

   public static final int SHIFT_BYTE1 = 8;

   public static final int SHIFT_BYTE2 = 16;

   public static final int SHIFT_BYTE3 = 24;

   public static final int SHIFT_BYTE4 = 32;

   public static final int SHIFT_BYTE5 = 40;

   /**
    * Any width code not listed here becomes 1, so an unknown code decodes as 78.
    */
   public static int encodeStyle(int width, int style) {
      int lineWidth = 0;
      switch (width) {
         case 67:
            lineWidth = 2;
            break;
         case 69:
            lineWidth = 3;
            break;
         case 77:
            lineWidth = 4;
            break;
         case 5:
            lineWidth = 5;
            break;
         case 72:
            lineWidth = 6;
            break;
         case 7:
            lineWidth = 7;
            break;
         case 8:
            lineWidth = 8;
            break;
         case 9:
            lineWidth = 9;
            break;
         case 10:
            lineWidth = 10;
            break;
         default:
            lineWidth = 1;
            break;
      }
      // Styles 1 to 8 combine one of the bits 0x10000 or 0x20000 with one of the bits 0x40000 or
      // 0x80000. Style 0 or any unknown style adds no flag.
      switch (style) {
         case 1:
            lineWidth |= 0x00040000;
            break;
         case 2:
            lineWidth |= 0x00080000;
            break;
         case 3:
            lineWidth |= 0x00010000;
            break;
         case 4:
            lineWidth |= 0x00010000;
            lineWidth |= 0x00040000;
            break;
         case 5:
            lineWidth |= 0x00010000;
            lineWidth |= 0x00080000;
            break;
         case 6:
            lineWidth |= 0x00020000;
            break;
         case 7:
            lineWidth |= 0x00020000;
            lineWidth |= 0x00040000;
            break;
         case 8:
            lineWidth |= 0x00020000;
            lineWidth |= 0x00080000;
            break;
      }
      return lineWidth;
   }

   /**
    * Décode le style de ligne.
    * 
    * @param format le style de ligne encodé.
    * @return le style de ligne.
    */
   public static int decodeJoinStyle(int format) {
      // The tests run from the highest mask down because smaller masks are subsets of larger ones.
      // For example, width 7 fails the 10, 9 and 8 tests (7&10 is 2) and matches at 7, giving back
      // 7; width 3 matches at 3, giving back 69.
      format = format & 0x0000FFFF;

      if ((format & 10) == 10) {
         return 10;
      }
      if ((format & 9) == 9) {
         return 9;
      }

      if ((format & 8) == 8) {
         return 8;
      }

      if ((format & 7) == 7) {
         return 7;
      }

      if ((format & 6) == 6) {
         return 72;
      }

      if ((format & 5) == 5) {
         return 5;
      }
      if ((format & 4) == 4) {
         return 77;
      }

      if ((format & 3) == 3) {
         return 69;
      }

      if ((format & 2) == 2) {
         return 67;
      }

      return 78;
   }

   /**
    * Décode le style de la ligne.
    * 
    * @param format le style de ligne encodé.
    * @return le style de ligne.
    */
   public static int decodeCapStyle(int format) {
      int val         = 0;
      // Bit 0x10000 takes priority over 0x20000. For example, style 4 encodes as 0x50000, which
      // gives val 1 and then sets bit 0x40000, so 4 comes back.
      int capCode     = format & 0x00070000;

      if ((capCode & 0x00010000) == 0x00010000) {
         val = 1;
      } else if ((capCode & 0x00020000) == 0x00020000) {
         val = 2;
      }

      if ((format & 0x00040000) == 0x00040000) {

         if (val == 0) {
            return 1;
         }
         if (val == 2) {
            return 7;
         }
         return 4;
      } else if ((format & 0x00080000) == 0x00080000) {
         if (val == 0) {
            return 2;
         }
         if (val == 2) {
            return 8;
         }
         return 5;

      } else {
         if (val == 0) {
            return 0;
         }
         if (val == 2) {
            return 6;
         }
         return 3;
      }
   }

   public static String passThrough(String str) {
      return str;
   }

   public static final long getVersion() {
      return 1100820250625L;
   }

   /**
    * The result is a signed byte, so 0xFF comes back as -1.
    */
   public static byte extractByte(long longInt, int shift) {
      long value = longInt;
      value >>= shift;
      value &= 0xffL;
      return (byte) value;
   }// extractByte

   public static final long setByte(long longInt, int shift, byte byteToSet) {
      long value = longInt;
      long mask  = 0xffL << shift;
      value    &= ~mask;
      // Masking with 0xff stops a negative byte from setting the upper bits through sign
      // extension. For example, setByte(0x1234, 8, 0x56) clears 0x12 and gives 0x5634.
      value    |= (byteToSet & 0xffL) << shift;
      return value;
   }

}
