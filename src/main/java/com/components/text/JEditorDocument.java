package com.components.text;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Plain document that filters every insert by accepted characters, maximum length, letter case and
 * an optional leading minus. It can move focus once the text is full.
 */
public class JEditorDocument extends PlainDocument {

  public static final String ALPHA = " abcdefghijklmn\u00c3\u00b1opqrstuvwxyz\u00c3\u00a1\u00c3\u00a9\u00c3\u00ad\u00c3\u00b3\u00c3\u00baABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ\u00c3\ufffd\u00c3\u2030\u00c3\ufffd\u00c3\u201c\u00c3\u0161";
  /**
   * Marker value for acceptedChars, compared with equals, that turns off character filtering. An
   * empty acceptedChars does the same.
   */
  public static final String ALL_CHARACTER = "ALL_CHARACTER";
  public static final String CHAR_SPECIAL = "\\/#-(){}[]<>.,:_?\u00c2\u00bf";
  public static final String NUMERIC = "0123456789";
  public static final String ALPHA_NUMERIC = " abcdefghijklmn\u00c3\u00b1opqrstuvwxyz\u00c3\u00a1\u00c3\u00a9\u00c3\u00ad\u00c3\u00b3\u00c3\u00baABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ\u00c3\ufffd\u00c3\u2030\u00c3\ufffd\u00c3\u201c\u00c3\u01610123456789";
  public static final String ALPHA_NUMERIC_SPECIAL = " abcdefghijklmn\u00c3\u00b1opqrstuvwxyz\u00c3\u00a1\u00c3\u00a9\u00c3\u00ad\u00c3\u00b3\u00c3\u00baABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ\u00c3\ufffd\u00c3\u2030\u00c3\ufffd\u00c3\u201c\u00c3\u01610123456789\\/#-(){}[]<>.,:_?\u00c2\u00bf";
  public static final String ALPHA_SPECIAL = " abcdefghijklmn\u00c3\u00b1opqrstuvwxyz\u00c3\u00a1\u00c3\u00a9\u00c3\u00ad\u00c3\u00b3\u00c3\u00baABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ\u00c3\ufffd\u00c3\u2030\u00c3\ufffd\u00c3\u201c\u00c3\u0161\\/#-(){}[]<>.,:_?\u00c2\u00bf";
  public static final String EMAIL = "abcdefghijklmn\u00c3\u00b1opqrstuvwxyzABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ@_.1234567890";
  public static final String FILTER_CHAR = "#=~*?/:.";
  public static final String FLOAT = NUMERIC + ".";
  public static final String LOGIN_CHARS = "abcdefghijklmn\u00c3\u00b1opqrstuvwxyzABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ$_";
  public static final int LOWERCASE = 1;
  public static final int NONECASE = 0;
  public static final String PASSWORD_CHAR = "abcdefghijklmn\u00c3\u00b1opqrstuvwxyzABCDEFGHIJKLMN\u00c3\u2018OPQRSTUVWXYZ0123456789$_?\u00c2\u00bf-&";
  public static final int UPPERCASE = 2;
  public static final int CAMEL = 3;
  private static final long serialVersionUID = 8130240792008451308L;
  protected String acceptedChars;
  protected boolean negativeAccepted;
  protected int typeCase;
  private int maxLenght;
  private boolean autoTab;

  public JEditorDocument(String pAcceptedchars) {
    // A maximum length of -1, or any value of 0 or less, means no limit.
    this(pAcceptedchars, -1);
  }

  public JEditorDocument(String pAcceptedchars, int pMaxLenght) {
    this(pAcceptedchars, pMaxLenght, NONECASE);
  }

  public JEditorDocument(String pAcceptedchars, int pMaxLenght, int pTypeCase) {
    this(pAcceptedchars, pMaxLenght, pTypeCase, false);
  }

  public JEditorDocument(String pAcceptedchars, int pMaxLenght, boolean pAutoTab) {
    this(pAcceptedchars, pMaxLenght, NONECASE, pAutoTab);
  }

  public JEditorDocument(String pAcceptedchars, int pMaxLenght, int pTypeCase, boolean pAutoTab) {
    maxLenght = pMaxLenght;
    acceptedChars = pAcceptedchars;
    typeCase = pTypeCase;
    autoTab = pAutoTab;
  }

  /**
   * Obtenemos los caracteres aceptados como valores validos
   *
   * @return
   */
  public String getAcceptedChars() {
    return acceptedChars;
  }

  /**
   * Obtenemos la longitud maxima que se puede insertar en el texto
   *
   * @return
   */
  public int getMaxLenght() {
    return maxLenght;
  }

  /**
   * Indica si el caracter negativo es aceptado.
   *
   * @return
   */
  public boolean getNegativeAccepted() {
    return negativeAccepted;
  }

  /**
   * Obtenemos el tipo de case
   *
   * @return
   */
  public int getTypeCase() {
    return typeCase;
  }

  /**
   * Eventos que se desencadenan al insertar la cadena de caracteres en el textfield
   *
   * @param pOffset
   * @param pStr
   * @param pAttr
   * @throws javax.swing.text.BadLocationException
   *
   */
  @Override
  public void insertString(int pOffset, String pStr, AttributeSet pAttr) throws BadLocationException {
    if (pStr == null) {
      return;
    }
    if (verificaLongitudValida(pStr)) {
      // Case is changed before the character check, so the accepted set must hold the converted
      // characters.
      pStr = convertTypeCase(pOffset, pStr);
      if (!acceptedChars.equals(ALL_CHARACTER) && acceptedChars.length() > 0) {
        if (!verificaCaracterValido(pStr)) {
          return;
        }
        if (negativeAccepted && pStr.indexOf("-") != -1) {
          // A minus is kept only as the single first character inserted at offset 0, into text
          // without one. Typing "-" before "12" gives "-12", while typing it after "12", or before
          // "-12", is rejected.
          if (!(pStr.lastIndexOf("-") == 0 && pOffset == 0 && getText(0, getLength()).indexOf("-") == -1)) {
            return;
          }
        }
      }
      super.insertString(pOffset, pStr, pAttr);
      // Runs only after a successful insert.
      handleAutoTab(); // moves focus to next component
    }
  }

  /**
   * In CAMEL case a letter is upper case at the start of a word (after a non-letter, or at the
   * start of the text) and lower case inside one, looking at the text before pOffset too.
   */
  private String convertTypeCase(int pOffset, String pStr) throws BadLocationException {

    if (typeCase == UPPERCASE) {
      pStr = pStr.toUpperCase();
    } else if (typeCase == LOWERCASE) {
      pStr = pStr.toLowerCase();
    } else if (typeCase == CAMEL) {
      char[] chars = pStr.toCharArray();
      char previous = pOffset > 0 ? getText(pOffset - 1, 1).charAt(0) : ' ';
      for (int i = 0; i < chars.length; i++) {
        chars[i] = Character.isLetter(previous) ? Character.toLowerCase(chars[i]) : Character.toUpperCase(chars[i]);
        previous = chars[i];
      }
      pStr = new String(chars);
    }

    return pStr;
  }

  /**
   * Verifica que el caracter ingresado sea valido.
   *
   * @param pStr
   * @return
   */
  private boolean verificaCaracterValido(String pStr) {
    try {
      for (int i = 0; i < pStr.length(); i++) {
        // Every character must be in the set, otherwise the whole string (for example a paste) is
        // rejected.
        if (acceptedChars.indexOf(String.valueOf(pStr.charAt(i))) == -1) {
          return false;
        }
      }
      // Applies to FLOAT, and to FLOAT plus '-' as left by setNegativeAccepted. Once the text
      // already holds a '.', any insert containing another '.' is refused.
      if (FLOAT.equals(acceptedChars) || ((acceptedChars.equals(FLOAT + "-")) && negativeAccepted)) {
        if (pStr.indexOf(".") != -1 && getText(0, getLength()).indexOf(".") != -1) {
          return false;
        }
      }
      return true;
    } catch (BadLocationException e) {
      return false;
    }
  }

  /**
   * Verificamos que la longitud no exceda el limite especificado
   *
   * @param pStr
   * @return
   */
  private boolean verificaLongitudValida(String pStr) {
    // The whole string is rejected rather than cut. With a limit of 5, length 3 and "abc"
    // inserted, 6 > 5, so nothing is added.
    return (getLength() + pStr.length() <= maxLenght) || (maxLenght <= 0);
  }

  /**
   * Establecemos los caracteres aceptados
   *
   * @param pAcceptedChars
   */
  public void setAcceptedChars(String pAcceptedChars) {
    acceptedChars = pAcceptedChars;
  }

  /**
   * Establecemos la longitud maxima del texto a insertar
   *
   * @param pMaxLenght
   */
  public void setMaxLenght(int pMaxLenght) {
    maxLenght = pMaxLenght;
  }

  /**
   * Establecemos si acepta el caracter negativo
   *
   * @param pNegativeaccepted
   */
  public void setNegativeAccepted(boolean pNegativeaccepted) {
    // Only NUMERIC, FLOAT and ALPHA_NUMERIC qualify. The '-' is appended only when the flag is
    // true; after that the set no longer matches, so later calls change nothing.
    if (NUMERIC.equals(acceptedChars) || FLOAT.equals(acceptedChars) || (ALPHA_NUMERIC).equals(acceptedChars)) {
      negativeAccepted = pNegativeaccepted;
      if (pNegativeaccepted) acceptedChars = acceptedChars + "-";
    }
  }

  /**
   * Establecemos el tipo de case que tendra el componente
   *
   * @param pTypeCase
   */
  public void setTypeCase(int pTypeCase) {
    typeCase = pTypeCase;
  }

  protected void handleAutoTab() {
    // Fires only when the length equals the limit exactly, so an unlimited document never moves
    // focus.
    if (getLength() == maxLenght && autoTab) {
      Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      // Focus moves only away from a text component.
      if (c != null && c instanceof JTextComponent) {
        c.transferFocus();
      }
    }
  }
}
