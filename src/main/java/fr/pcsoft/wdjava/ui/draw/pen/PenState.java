package fr.pcsoft.wdjava.ui.draw.pen;

import java.util.LinkedList;
import java.util.List;

/**
 * Classe utilisée pour définir l'état du Pen.
 */
final class PenState implements Cloneable {
   private static final String LOG_TAG = xorDecodeChars(toCharArrayForDecode(""));
   public static final  int    NORMAL_WEIGHT = 400;
   public static final  int    BOLD_WEIGHT = 700;
   public static final  int    UNSET_VALUE = -1;
   public static final  int    STYLE_SOLID = 1;

   public static final  String KEY = xorDecodeChars(toCharArrayForDecode(""));
   private static       PenState defaultInstance;

   /*@formatter:off*/ 
   /** Flag indiquant que la gestion de la couleur du tracé doit être mis à jour */
   static final long       FLAG_MASK_STROKE_PAINT = 0x0000000000000001L;
   static final long       FLAG_MASK_SCALE_X = 0x0000000000000002L;
   static final long       FLAG_MASK_SHADOW_PAINT = 0x0000000000000004L;
   static final long       FLAG_MASK_OPACITY = 0x0000000000000008L;
   static final long       FLAG_MASK_LINE_ALPHA = 0x0000000000000010L;
   static final long       FLAG_MASK_CAP_STYLE = 0x0000000000000020L;
   static final long       FLAG_MASK_JOIN_STYLE = 0x0000000000000040L;
   static final long       FLAG_MASK_MITER_LIMIT = 0x0000000000000080L;
   static final long       FLAG_MASK_DASH_ARRAY = 0x0000000000000100L;
   static final long       FLAG_MASK_DASH_OFFSET = 0x0000000000000200L;
   static final long       FLAG_MASK_STROKE_WIDTH = 0x0000000000000400L;
   static final long       FLAG_MASK_BACK_PAINT = 0x0000000000000800L;
   static final long       FLAG_MASK_DASH_NAMES = 0x0000000000001000L;
   static final long       FLAG_MASK_GAP = 0x0000000000002000L;
   static final long       FLAG_MASK_WEIGHT = 0x0000000000004000L;
   static final long       FLAG_MASK_STYLE = 0x0000000000008000L;
   static final long       FLAG_MASK_SPACING = 0x0000000000010000L;
   static final long       FLAG_MASK_ANTIALIAS = 0x0000000000020000L;
   static final long       FLAG_MASK_VISIBLE = 0x0000000000040000L;
   static final long       FLAG_MASK_FILL_PAINT = 0x0000000000080000L;
   static final long       FLAG_MASK_SCALE_Y = 0x0000000000100000L;
   /*@formatter:on */

   /**
    * Permet de mémoriser les éléments du PenState qui ont été modifiés.
    * <p>
    * C'est une valeur de type bitmap qui permet de connaitre les flags qui doivent être mis à jour
    * <p>
    * 1 ⇒ permet de savoir si la gestion de la couleur de contour doit être mis à jour
    * <br>2 ⇒ permet de savoir si l'échèlle X doit être mise à jour
    * <br>4 ⇒ la couleur de l'ombre doit être mise à jour
    * <br>8 ⇒ l'opacité du rendu doit être mis à jour
    * <br>10 ⇒ l'alpha de la ligne doit être mis a jour
    * <br>20 ⇒ la terminaison de la ligne doit être mis a jour
    * <br>40 ⇒ la liaison entre les lignes doit être mis a jour
    * <br>80 ⇒ l'étirement maxi (!= angle maxi) est modifié
    * <br>100 ⇒ le tableau contenant les longueurs des tiretés est modifié
    * <br>200 ⇒ décalage des tiretés modifié
    * <br>400 ⇒ largeur de la ligne modifié
    * <br>800 ⇒ la couleur de fond modifié
    * <br>1000 ⇒ les noms des tiretés modifiés
    * <br>2000 ⇒ gap modifié
    * <br>4000 ⇒ poids de la ligne modifiée
    * <br>8000 ⇒ style du trait modifié
    * <br>10000 ⇒ espacement de la ligne modifié
    * <br>20000 ⇒ antialias modifié
    * <br>40000 ⇒ visibilité du contour modifiée
    * <br>80000 ⇒ la couleur de remplissage doit être mis à jour
    * <br>100000 ⇒ l'échèlle Y doit être mise à jour
    */
   long dirtyFlags = 0L;

   /**
    * Couleur du tracé à utiliser pour dessiner le trait.
    */
   PenPaint strokePaint;

   /**
    * Couleur de l'ombre à utiliser pour dessiner l'ombre sous l'objet.
    */
   PenPaint shadowPaint;

   /**
    * Échèle en X à utiliser pour dessiner l'objet.
    */
   float scaleX;

   /**
    * Opacité générale à utiliser pour appliquer une transparence générale au rendu de l'objet.
    */
   float opacity;

   /**
    * Alpha à utiliser lors de la création du tracé.
    */
   Measure lineAlpha;

   /**
    * cap style de l'objet.
    */
   fr.pcsoft.wdjava.ui.dessin.peintre.CapStyle capStyle;

   /**
    * Join style utilisé pour tracer l'objet.
    */
   fr.pcsoft.wdjava.ui.dessin.peintre.JoinStyle joinStyle;

   /**
    * Étirement maxi (!= angle maxi) utilisé lors du dessin de l'objet.
    */
   float miterLimit;

   /**
    * Tailles des segments composant une ligne tiretée.
    */
   Measure[] dashArray;

   /**
    * Décalage à appliquer au tableau {@link #dashArray}.
    */
   Measure dashOffset;

   /**
    * Largeur du tracé du contour de l'objet.
    */
   float strokeWidth;

   /**
    * Couleur du fond du pen.
    */
   PenPaint backPaint;

   /**
    * Noms des tiretés.
    */
   List<String> dashNames;

   /**
    * Gap à utiliser pour le style de ligne.
    */
   Measure gap;

   /**
    * Permet d'indiquer si le rendu de l’objet doit être visible ou non.
    */
   boolean visible;

   /**
    * Couleur de remplissage à utiliser pour dessiner l'objet.
    */
   PenPaint fillPaint;

   /**
    * Échèle en Y à utiliser pour dessiner l'objet
    */
   float scaleY;

   /**
    * Poids de la ligne.
    */
   int weight;

   /**
    * Style de la ligne.
    */
   int style;

   /**
    * Espacement de la ligne.
    */
   int spacing;

   /**
    * Indique si les contour de l'objet doit être dessiné avec anti-aliasing (true) ou non (false).
    */
   boolean antialias;

   final static PenState getDefault() {
      if (defaultInstance == null) {
         defaultInstance                   = new PenState();
         defaultInstance.dirtyFlags        = -1L;
         defaultInstance.strokePaint       = Paints.DEFAULT;
         defaultInstance.scaleX            = 1;
         defaultInstance.shadowPaint       = null;
         defaultInstance.opacity           = 1;
         defaultInstance.lineAlpha         = new Measure(1.0F);
         defaultInstance.capStyle          = fr.pcsoft.wdjava.ui.dessin.peintre.CapStyle.BUTT;
         defaultInstance.joinStyle         = fr.pcsoft.wdjava.ui.dessin.peintre.JoinStyle.MITER;
         defaultInstance.miterLimit        = 4;
         defaultInstance.dashArray         = null;
         defaultInstance.dashOffset        = new Measure(0.0F);
         defaultInstance.strokeWidth       = 1;
         defaultInstance.backPaint         = Paints.DEFAULT;
         defaultInstance.dashNames         = null;
         defaultInstance.gap               = new Measure(12.0F, MeasureUnit.pt);
         defaultInstance.weight            = NORMAL_WEIGHT;
         defaultInstance.style             = 0;
         defaultInstance.spacing           = 0;
         defaultInstance.antialias         = true;
         defaultInstance.visible           = true;
         defaultInstance.fillPaint         = Paints.DEFAULT;
         defaultInstance.scaleY            = 1;
      }

      return defaultInstance;
   }

   public final void setStrokePaint(PenPaint strokePaint) {
      this.strokePaint = strokePaint;
      this.dirtyFlags |= FLAG_MASK_STROKE_PAINT;
   }

   public final void setScaleX(float scaleX) {
      this.scaleX = scaleX;
      this.dirtyFlags |= FLAG_MASK_SCALE_X;
   }

   public final void setShadowPaint(PenPaint shadowPaint) {
      this.shadowPaint = shadowPaint;
      this.dirtyFlags |= FLAG_MASK_SHADOW_PAINT;
   }

   public final void setOpacity(float opacity) {
      this.opacity = opacity;
      this.dirtyFlags |= FLAG_MASK_OPACITY;
   }

   public final void setLineAlpha(Measure lineAlpha) {
      this.lineAlpha = lineAlpha;
      this.dirtyFlags |= FLAG_MASK_LINE_ALPHA;
   }

   public final void setCapStyle(fr.pcsoft.wdjava.ui.dessin.peintre.CapStyle capStyle) {
      this.capStyle = capStyle;
      this.dirtyFlags |= FLAG_MASK_CAP_STYLE;
   }

   public final void setJoinStyle(fr.pcsoft.wdjava.ui.dessin.peintre.JoinStyle joinStyle) {
      this.joinStyle = joinStyle;
      this.dirtyFlags |= FLAG_MASK_JOIN_STYLE;
   }

   public final void setMiterLimit(float miterLimit) {
      this.miterLimit = miterLimit;
      this.dirtyFlags |= FLAG_MASK_MITER_LIMIT;
   }

   public final void setDashArray(Measure[] dashArray) {
      this.dashArray = dashArray;
      this.dirtyFlags |= FLAG_MASK_DASH_ARRAY;
   }

   public final void setDashOffset(Measure dashOffset) {
      this.dashOffset = dashOffset;
      this.dirtyFlags |= FLAG_MASK_DASH_OFFSET;
   }

   public final void setStrokeWidth(float strokeWidth) {
      this.strokeWidth = strokeWidth;
      this.dirtyFlags |= FLAG_MASK_STROKE_WIDTH;
   }

   public final void setDashNames(List<String> dashNames) {
      this.dashNames = dashNames;
      this.dirtyFlags |= FLAG_MASK_DASH_NAMES;
   }

   public final void setGap(Measure gap) {
      this.gap = gap;
      this.dirtyFlags |= FLAG_MASK_GAP;
   }

   public final void setWeight(int weight) {
      this.weight = weight;
      this.dirtyFlags |= FLAG_MASK_WEIGHT;
   }

   public final void setStyle(int style) {
      this.style = style;
      this.dirtyFlags |= FLAG_MASK_STYLE;
   }

   public final void setDashPattern(List<String> dashNames, int style, Measure gap, int weight) {
      this.dashNames = dashNames;
      this.style     = style;
      this.gap       = gap;
      this.weight    = weight;
      this.dirtyFlags |= FLAG_MASK_DASH_NAMES | FLAG_MASK_STYLE | FLAG_MASK_GAP | FLAG_MASK_WEIGHT;
   }

   public final void setAntialias(boolean antialias) {
      this.antialias = antialias;
      this.dirtyFlags |= FLAG_MASK_ANTIALIAS;
   }

   public final void setVisible(boolean visible) {
      this.visible = visible;
      this.dirtyFlags |= FLAG_MASK_VISIBLE;
   }

   public final void setBackPaint(PenPaint backPaint) {
      this.backPaint = backPaint;
      this.dirtyFlags |= FLAG_MASK_BACK_PAINT;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      PenState clone;

      try {
         clone = (PenState) super.clone();

         if (dashArray != null) {

            clone.dashArray = dashArray.clone();
         }

         if (dashNames != null) {
            clone.dashNames = new LinkedList<>(dashNames);
         }
      } catch (CloneNotSupportedException e) {
         fr.pcsoft.wdjava.core.debug.DebugLog.logException(LOG_TAG, e);
         clone = new PenState();
      }

      return clone;
   }

   public final void setFillPaint(PenPaint fillPaint) {
      this.fillPaint = fillPaint;
      this.dirtyFlags |= FLAG_MASK_FILL_PAINT;
   }

   public final void setScaleY(float scaleY) {
      this.scaleY = scaleY;
      this.dirtyFlags |= FLAG_MASK_SCALE_Y;
   }

   public final void setSpacing(int spacing) {
      this.spacing = spacing;
      this.dirtyFlags |= FLAG_MASK_SPACING;
   }

   public final boolean isDefault() {
      return this == defaultInstance;
   }

   public void release() {
      if (this.isDefault()) {
         return;
      }

      if (strokePaint != null) {
         strokePaint.release();
         strokePaint = null;
      }
      if (shadowPaint != null) {
         shadowPaint.release();
         shadowPaint = null;
      }

      if (this.lineAlpha != null) {
         lineAlpha.release();
         this.lineAlpha = null;
      }

      this.capStyle = null;
      this.joinStyle = null;
      this.dashArray = null;
      this.dashOffset = null;

      if (dashNames != null) {
         dashNames.clear();
         dashNames = null;
      }

      if (this.gap != null) {
         gap.release();
         gap = null;
      }

      if (fillPaint != null) {
         fillPaint.release();
         fillPaint = null;
      }
      if (backPaint != null) {
         backPaint.release();
         backPaint = null;
      }
   }

   /**
    * Reset l'état interne du pen.
    */
   public final void reset() {
      this.antialias   = true;
      this.strokeWidth = 1;
      this.fillPaint   = Paints.DEFAULT;
      this.scaleY      = 1;
   }

   /**
    * @param flag le flag à tester
    * @return <code>true</code> si le flag passé en paramètre est actuellement présent dans le masque de bit.
    */
   public final boolean hasFlag(long flag) {
      return (flag & dirtyFlags) != 0;
   }

   // Décodage des chaînes de la classe
   private static String xorDecodeChars(char[] enc) {
      int keyLen = enc.length;
      for (int ki = 0; keyLen > ki; ki++) {
         char tmpK = enc[ki];
         int n = 60;
         switch (ki % 5) {
            case 0:
               n = 86;
               break;
            case 1:
               n = 85;
               break;
            case 2:
            case 3:
               n = 31;
               break;
         }
         enc[ki] = (char) (tmpK ^ n);
      }
      return new String(enc).intern();
   }

   private static char[] toCharArrayForDecode(String src) {
      char[] c = src.toCharArray();
      if (c.length == 1) {
         c[0] ^= 60;
      }
      return c;
   }
}
