/*
 * Builds fixed key layouts for seven keyboard languages once, in the static initializer, and hands
 * them out through static getters. Each layout is a grid of KeysCode rows, top row first, where
 * each key pairs an integer code with the text shown on it. Every layout ends with the same
 * five-key bottom row. Nothing is computed on request; the getters return the arrays built at
 * class load.
 */
package com.lantavel.voice.typing.keyboard.data;

/**
 * Holds only static state and static accessors, so the layouts exist once per class loader and are
 * shared by every caller.
 */
public final class EnglishKeysMatrixKt {
   /**
    * Each field is assigned exactly once in the static block and is final, but only the reference
    * is fixed: the arrays and their rows stay mutable.
    */
   private static final KeysCode[][] englishCodeKeysMatrix;
   private static final KeysCode[][] arabicCodeKeysMatrix;
   private static final KeysCode[][] germanCodeKeysMatrix;
   private static final KeysCode[][] hindiCodeKeysMatrix;
   private static final KeysCode[][] urduCodeKeysMatrix;
   private static final KeysCode[][] spanishCodeKeyMatrix;
   private static final KeysCode[][] japaneseCodeKeyMatrix;

   // Negative codes mark special keys: -1 shift, -5 delete, -15 symbol switch.
   static {
      // For letter keys the code is the Unicode code point of the label, e.g. 113 for "q" and 97
      // for "a". The English grid has rows of 10, 9 and 9 keys plus the bottom row.
      KeysCode[] row1 = new KeysCode[]{new KeysCode(113, "q"), new KeysCode(119, "w"), new KeysCode(101, "e"), new KeysCode(114, "r"), new KeysCode(116, "t"), new KeysCode(121, "y"), new KeysCode(117, "u"), new KeysCode(105, "i"), new KeysCode(111, "o"), new KeysCode(112, "p")};
      KeysCode[] row2 = new KeysCode[]{new KeysCode(97, "a"), new KeysCode(115, "s"), new KeysCode(100, "d"), new KeysCode(102, "f"), new KeysCode(103, "g"), new KeysCode(104, "h"), new KeysCode(106, "j"), new KeysCode(107, "k"), new KeysCode(108, "l")};
      KeysCode[] row3 = new KeysCode[]{new KeysCode(-1, "\u21ea"), new KeysCode(122, "z"), new KeysCode(120, "x"), new KeysCode(99, "c"), new KeysCode(118, "v"), new KeysCode(98, "b"), new KeysCode(110, "n"), new KeysCode(109, "m"), new KeysCode(-5, "\u232b")};
      // The bottom row uses character codes for punctuation and whitespace: 44 is the comma, 32
      // the space and 46 the full stop. 10 is the line feed, sent by the last key. The same row is
      // rebuilt for every layout rather than shared, so changing one layout's bottom row does not
      // touch the others.
      englishCodeKeysMatrix = new KeysCode[][]{row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u2315")}};
      // row1 to row3 are reused as scratch variables. Each assignment creates a new array, so the
      // English matrix above keeps its own rows. Arabic codes again equal the label code points,
      // e.g. 1590 is 0x0636.
      row1 = new KeysCode[]{new KeysCode(1590, "\u0636"), new KeysCode(1589, "\u0635"), new KeysCode(1579, "\u062b"), new KeysCode(1602, "\u0642"), new KeysCode(1601, "\u0641"), new KeysCode(1594, "\u063a"), new KeysCode(1593, "\u0639"), new KeysCode(1607, "\u0647"), new KeysCode(1582, "\u062e"), new KeysCode(1581, "\u062d"), new KeysCode(1580, "\u062c")};
      row2 = new KeysCode[]{new KeysCode(1588, "\u0634"), new KeysCode(1587, "\u0633"), new KeysCode(1610, "\u064a"), new KeysCode(1576, "\u0628"), new KeysCode(1604, "\u0644"), new KeysCode(1575, "\u0627"), new KeysCode(1578, "\u062a"), new KeysCode(1606, "\u0646"), new KeysCode(1605, "\u0645"), new KeysCode(1603, "\u0643"), new KeysCode(1591, "\u0637")};
      // Arabic row 3 has a delete key but no -1 key. The Arabic, Hindi, Urdu and Japanese grids
      // all lack the -1 key; only English, German and Spanish have one.
      row3 = new KeysCode[]{new KeysCode(1584, "\u0630"), new KeysCode(1569, "\u0621"), new KeysCode(1572, "\u0624"), new KeysCode(1585, "\u0631"), new KeysCode(1609, "\u0649"), new KeysCode(1577, "\u0629"), new KeysCode(1608, "\u0648"), new KeysCode(1586, "\u0632"), new KeysCode(1592, "\u0638"), new KeysCode(1583, "\u062f"), new KeysCode(-5, "\u232b")};
      arabicCodeKeysMatrix = new KeysCode[][]{row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u2315")}};
      // The German top row has 11 keys. Its sixth key is z (122), while y (121) moves to the start
      // of row 3 after the -1 key. The umlaut keys carry their Latin-1 code points, e.g. 252 for
      // the first letter-with-umlaut key.
      row1 = new KeysCode[]{new KeysCode(113, "q"), new KeysCode(119, "w"), new KeysCode(101, "e"), new KeysCode(114, "r"), new KeysCode(116, "t"), new KeysCode(122, "z"), new KeysCode(117, "u"), new KeysCode(105, "i"), new KeysCode(111, "o"), new KeysCode(112, "p"), new KeysCode(252, "\u00fc")};
      row2 = new KeysCode[]{new KeysCode(97, "a"), new KeysCode(115, "s"), new KeysCode(100, "d"), new KeysCode(102, "f"), new KeysCode(103, "g"), new KeysCode(104, "h"), new KeysCode(106, "j"), new KeysCode(107, "k"), new KeysCode(108, "l"), new KeysCode(246, "\u00f6"), new KeysCode(228, "\u00e4")};
      row3 = new KeysCode[]{new KeysCode(-1, "\u21ea"), new KeysCode(121, "y"), new KeysCode(120, "x"), new KeysCode(99, "c"), new KeysCode(118, "v"), new KeysCode(98, "b"), new KeysCode(110, "n"), new KeysCode(109, "m"), new KeysCode(-5, "\u232b")};
      // Only the German bottom row gives the code-10 key a different label from the other layouts.
      // The code itself is the same 10.
      germanCodeKeysMatrix = new KeysCode[][]{row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u21a9")}};
      // Every Hindi letter key carries code 0, so the codes cannot tell these keys apart. Only the
      // label differs, and only the -5, -15 and bottom-row keys have distinct codes.
      row1 = new KeysCode[]{new KeysCode(0, "\u0915"), new KeysCode(0, "\u0916"), new KeysCode(0, "\u0917"), new KeysCode(0, "\u0918"), new KeysCode(0, "\u091a"), new KeysCode(0, "\u091b"), new KeysCode(0, "\u091c"), new KeysCode(0, "\u091d"), new KeysCode(0, "\u091f"), new KeysCode(0, "\u0920")};
      row2 = new KeysCode[]{new KeysCode(0, "\u0921"), new KeysCode(0, "\u0922"), new KeysCode(0, "\u0923"), new KeysCode(0, "\u0924"), new KeysCode(0, "\u0925"), new KeysCode(0, "\u0926"), new KeysCode(0, "\u0927"), new KeysCode(0, "\u0928"), new KeysCode(0, "\u092a"), new KeysCode(0, "\u092b")};
      // This row has 11 keys, so the Hindi grid is 10, 10 and 11 keys plus the bottom row.
      row3 = new KeysCode[]{new KeysCode(0, "\u092c"), new KeysCode(0, "\u092d"), new KeysCode(0, "\u092e"), new KeysCode(0, "\u092f"), new KeysCode(0, "\u0930"), new KeysCode(0, "\u0932"), new KeysCode(0, "\u0935"), new KeysCode(0, "\u0936"), new KeysCode(0, "\u0937"), new KeysCode(0, "\u0938"), new KeysCode(-5, "\u232b")};
      hindiCodeKeysMatrix = new KeysCode[][]{row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u2315")}};
      // Urdu needs an extra letter row, held in its own variable because row1 to row3 are
      // reassigned below. The Urdu matrix is the only one with five rows, so code that walks a
      // layout must use its length rather than assume four.
      KeysCode[] urduTopRow = new KeysCode[]{new KeysCode(1590, "\u0636"), new KeysCode(1589, "\u0635"), new KeysCode(1594, "\u063a"), new KeysCode(1681, "\u0691"), new KeysCode(1657, "\u0679"), new KeysCode(1579, "\u062b"), new KeysCode(1581, "\u062d"), new KeysCode(1574, "\u0626"), new KeysCode(1592, "\u0638"), new KeysCode(1591, "\u0637")};
      row1 = new KeysCode[]{new KeysCode(1602, "\u0642"), new KeysCode(1608, "\u0648"), new KeysCode(1593, "\u0639"), new KeysCode(1585, "\u0631"), new KeysCode(1578, "\u062a"), new KeysCode(1746, "\u06d2"), new KeysCode(1569, "\u0621"), new KeysCode(1740, "\u06cc"), new KeysCode(1729, "\u06c1"), new KeysCode(1662, "\u067e")};
      row2 = new KeysCode[]{new KeysCode(1575, "\u0627"), new KeysCode(1587, "\u0633"), new KeysCode(1672, "\u0688"), new KeysCode(1583, "\u062f"), new KeysCode(1601, "\u0641"), new KeysCode(1711, "\u06af"), new KeysCode(1726, "\u06be"), new KeysCode(1580, "\u062c"), new KeysCode(1705, "\u06a9"), new KeysCode(1604, "\u0644")};
      row3 = new KeysCode[]{new KeysCode(1584, "\u0630"), new KeysCode(1586, "\u0632"), new KeysCode(1588, "\u0634"), new KeysCode(1582, "\u062e"), new KeysCode(1670, "\u0686"), new KeysCode(1576, "\u0628"), new KeysCode(1722, "\u06ba"), new KeysCode(1606, "\u0646"), new KeysCode(1605, "\u0645"), new KeysCode(-5, "\u232b")};
      // Row order is urduTopRow, then row1, row2, row3 and the bottom row. Inserting urduTopRow
      // elsewhere would reorder the rows shown.
      urduCodeKeysMatrix = new KeysCode[][]{urduTopRow, row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u2315")}};
      row1 = new KeysCode[]{new KeysCode(113, "q"), new KeysCode(119, "w"), new KeysCode(101, "e"), new KeysCode(114, "r"), new KeysCode(116, "t"), new KeysCode(121, "y"), new KeysCode(117, "u"), new KeysCode(105, "i"), new KeysCode(111, "o"), new KeysCode(112, "p")};
      // Spanish matches English except that row 2 gains a tenth key with code 241, the label's
      // code point.
      row2 = new KeysCode[]{new KeysCode(97, "a"), new KeysCode(115, "s"), new KeysCode(100, "d"), new KeysCode(102, "f"), new KeysCode(103, "g"), new KeysCode(104, "h"), new KeysCode(106, "j"), new KeysCode(107, "k"), new KeysCode(108, "l"), new KeysCode(241, "\u00f1")};
      row3 = new KeysCode[]{new KeysCode(-1, "\u21ea"), new KeysCode(122, "z"), new KeysCode(120, "x"), new KeysCode(99, "c"), new KeysCode(118, "v"), new KeysCode(98, "b"), new KeysCode(110, "n"), new KeysCode(109, "m"), new KeysCode(-5, "\u232b")};
      spanishCodeKeyMatrix = new KeysCode[][]{row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u2315")}};
      // Japanese keys use the hiragana labels' code points, e.g. 12396 is 0x306C. Row 3 has eight
      // kana keys plus delete.
      row1 = new KeysCode[]{new KeysCode(12396, "\u306c"), new KeysCode(12405, "\u3075"), new KeysCode(12354, "\u3042"), new KeysCode(12358, "\u3046"), new KeysCode(12360, "\u3048"), new KeysCode(12362, "\u304a"), new KeysCode(12420, "\u3084"), new KeysCode(12422, "\u3086"), new KeysCode(12424, "\u3088"), new KeysCode(12431, "\u308f")};
      row2 = new KeysCode[]{new KeysCode(12383, "\u305f"), new KeysCode(12390, "\u3066"), new KeysCode(12356, "\u3044"), new KeysCode(12377, "\u3059"), new KeysCode(12363, "\u304b"), new KeysCode(12435, "\u3093"), new KeysCode(12394, "\u306a"), new KeysCode(12395, "\u306b"), new KeysCode(12425, "\u3089"), new KeysCode(12379, "\u305b")};
      row3 = new KeysCode[]{new KeysCode(12385, "\u3061"), new KeysCode(12392, "\u3068"), new KeysCode(12375, "\u3057"), new KeysCode(12399, "\u306f"), new KeysCode(12365, "\u304d"), new KeysCode(12367, "\u304f"), new KeysCode(12414, "\u307e"), new KeysCode(12398, "\u306e"), new KeysCode(-5, "\u232b")};
      japaneseCodeKeyMatrix = new KeysCode[][]{row1, row2, row3, new KeysCode[]{new KeysCode(-15, "?123"), new KeysCode(44, ","), new KeysCode(32, "\u23b5"), new KeysCode(46, "."), new KeysCode(10, "\u2315")}};
   }

   /**
    * Each getter returns the shared array itself, not a copy. A caller that writes into a row or
    * replaces a key changes that layout for every later caller.
    */
   public static final KeysCode[][] getArabicCodeKeysMatrix() {
      return arabicCodeKeysMatrix;
   }

   public static final KeysCode[][] getEnglishCodeKeysMatrix() {
      return englishCodeKeysMatrix;
   }

   public static final KeysCode[][] getGermanCodeKeysMatrix() {
      return germanCodeKeysMatrix;
   }

   public static final KeysCode[][] getHindiCodeKeysMatrix() {
      return hindiCodeKeysMatrix;
   }

   /**
    * The Japanese and Spanish accessors use "KeyMatrix" in their names, unlike the other five's
    * "KeysMatrix". Callers must match each name exactly.
    */
   public static final KeysCode[][] getJapaneseCodeKeyMatrix() {
      return japaneseCodeKeyMatrix;
   }

   public static final KeysCode[][] getSpanishCodeKeyMatrix() {
      return spanishCodeKeyMatrix;
   }

   public static final KeysCode[][] getUrduCodeKeysMatrix() {
      return urduCodeKeysMatrix;
   }
}
