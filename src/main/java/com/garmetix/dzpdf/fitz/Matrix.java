/*
 * Represents a 2D affine transform as six floats, which the product formulas treat as the 3x3
 * matrix [a b 0; c d 0; e f 1] multiplying a row vector [x y 1] from the right. Constructors and
 * static factories build fresh instances. concat, scale, translate and rotate overwrite this
 * object's fields and return it for chaining. concat appends another transform after this one.
 * scale, translate and rotate prepend theirs, so they act on points before the existing transform.
 */
package com.garmetix.dzpdf.fitz;

public class Matrix {


    public float a; /* Default to 1 */
    public float b; /* Default to 0 */
    public float c; /* Default to 0 */
    public float d; /* Default to 1 */
    public float e; /* Default to 0 */
    public float f; /* Default to 0 */

    /**
     *  Create a new matrix with the given values.
     */
    public Matrix(float a, float b, float c, float d,
                  float e, float f)
    {
        this.a = a;  /* Default to 1 */
        this.b = b;  /* Default to 0 */
        this.c = c;  /* Default to 0 */
        this.d = d;  /* Default to 1 */
        this.e = e;  /* Default to 0 */
        this.f = f;  /* Default to 0 */
    }
    /**
     * Builds the product m1 × m2, so points go through m1 first and then m2. Example: m1 =
     * Translate(2, 3) and m2 = Scale(2) give e = 2·2 + 3·0 + 0 = 4 and f = 6, i.e. [2 0 0 2 4 6].
     */
    public Matrix(Matrix m1, Matrix m2) {
        this(
                m1.a * m2.a + m1.b * m2.c,
                m1.a * m2.b + m1.b * m2.d,
                m1.c * m2.a + m1.d * m2.c,
                m1.c * m2.b + m1.d * m2.d,
                m1.e * m2.a + m1.f * m2.c + m2.e,
                m1.e * m2.b + m1.f * m2.d + m2.f);
    }
    /**
     *  Copy a matrix.
     */
    public Matrix(Matrix m) {
        this(m.a, m.b, m.c, m.d, m.e, m.f);
    }

    /**
     *  The Default matrix.
     */
    public Matrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    /**
     *  A uniform scaling matrix.
     */
    public Matrix(float s) {
        this(s, 0, 0, s, 0, 0);
    }

    /**
     *  A linear scaling matrix.
     */
    public Matrix(float scaleX, float scaleY) {
        this(scaleX, 0, 0, scaleY, 0, 0);
    }

    /**
     *  A matrix with the given linear part and no translation.
     */
    public Matrix(float scaleX, float skewY, float skewX, float scaleY) {
        this(scaleX, skewY, skewX, scaleY, 0, 0);
    }

    public Matrix concat(Matrix m1) {
        // Every operand is copied to locals before any field is written, so concat(this) still
        // multiplies the original values instead of reading half-updated fields.
        final float ml0 = a;
        final float ml1 = b;
        final float ml2 = c;
        final float ml3 = d;
        final float ml4 = e;
        final float ml5 = f;

        final float mr0 = m1.a;
        final float mr1 = m1.b;
        final float mr2 = m1.c;
        final float mr3 = m1.d;
        final float mr4 = m1.e;
        final float mr5 = m1.f;

        final float m0 = ml0 * mr0 + ml1 * mr2;
        final float m1f = ml0 * mr1 + ml1 * mr3;
        final float m2 = ml2 * mr0 + ml3 * mr2;
        final float m3 = ml2 * mr1 + ml3 * mr3;
        final float m4 = ml4 * mr0 + ml5 * mr2 + mr4;
        final float m5 = ml4 * mr1 + ml5 * mr3 + mr5;

        a = m0;
        b = m1f;
        c = m2;
        d = m3;
        e = m4;
        f = m5;
        return this;
    }

    /**
     * Only the linear part changes and e, f stay put, so the scaling acts on points before the
     * existing transform.
     */
    public Matrix scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }
    public Matrix scale(float s) {
        return scale(s, s);
    }

    public Matrix translate(float tx, float ty) {
        // Pre-multiplies by a translation, so (tx, ty) is in the coordinates before this
        // transform. Example: with a = d = 2 and b = c = 0, translate(1, 1) adds 2 to both e and
        // f.
        e += a * tx + c * ty;
        f += b * tx + d * ty;
        return this;
    }

    public Matrix rotate(float theta) {
        while (theta < 0) theta += 360;
        while (theta >= 360) theta -= 360;
        // The loops above first wrap the angle into [0, 360). Angles within 0.0001 degrees of 0,
        // 90, 180 or 270 are then handled by swapping and negating, which gives exact values where
        // float sin and cos would leave small residues.
        if ((float)Math.abs(0 - theta) < 0.0001)
            return this;
        else if ((float)Math.abs(90 - theta) < 0.0001) {
            // Same as the general case with s = 1, c = 0: the new first row is the old second row,
            // and the new second row is the negated old first row.
            float m0 = a;
            float m1 = b;
            a = c;
            b = d;
            c = -m0;
            d = -m1;
        }
        else if ((float)Math.abs(180 - theta) < 0.0001) {
            a = -a;
            b = -b;
            c = -c;
            d = -d;
        }
        else if ((float)Math.abs(270 - theta) < 0.0001) {
            float m0 = a;
            float m1 = b;
            a = -c;
            b = -d;
            c = m0;
            d = m1;
        }
        else {
            double rad = theta * Math.PI / 180;
            float s = (float) Math.sin(rad);
            // This local c shadows the field c, which is why the fields below are accessed through
            // this.
            float c = (float) Math.cos(rad);
            float m0 = this.a;
            float m1 = this.b;
            float m2 = this.c;
            float m3 = this.d;
            // Pre-multiplies by [cos sin; -sin cos]; e and f are left alone, so the existing
            // translation is kept.
            this.a = c * m0 + s * m2;
            this.b = c * m1 + s * m3;
            this.c = -s * m0 + c * m2;
            this.d = -s * m1 + c * m3;
        }
        return this;
    }
    public String toString() {
        return
                "[" +
                        a + " " +
                        b + " " +
                        c + " " +
                        d + " " +
                        e + " " +
                        f + "]";
    }

    /**
     *  The identity matrix.
     *
     *  @return A matrix that represents the default matrix.
     */
    public static Matrix Identity() {
        return new Matrix(1, 0, 0, 1, 0, 0);
    }

    /**
     *  A uniform scaling matrix.
     */
    public static Matrix Scale(float s) {
        return new Matrix(s, 0, 0, s, 0, 0);
    }

    /**
     *  A scaling matrix.
     */
    public static Matrix Scale(float sx, float sy) {
        return new Matrix(sx, 0, 0, sy, 0, 0);
    }

    /**
     *  A translation matrix.
     */
    public static Matrix Translate(float tx, float ty) {
        return new Matrix(1, 0, 0, 1, tx, ty);
    }

    /**
     *  A rotation matrix.
     */
    public static Matrix Rotate(float theta) {
        while (theta < 0) theta += 360;
        while (theta >= 360) theta -= 360;
        // Example: Rotate(-90) wraps to 270, takes s = -1, c = 0 and returns [0 -1 1 0 0 0].
        float s, c;

        if ((float)Math.abs(0 - theta) < 0.0001) {
            s = 0;
            c = 1;
        }
        else if ((float)Math.abs(90 - theta) < 0.0001) {
            s = 1;
            c = 0;
        }
        else if ((float)Math.abs(180 - theta) < 0.0001) {
            s = 0;
            c = -1;
        }
        else if ((float)Math.abs(270 - theta) < 0.0001) {
            s = -1;
            c = 0;
        }
        else {
            double rad = theta * Math.PI / 180;
            s = (float) Math.sin(rad);
            c = (float) Math.cos(rad);
        }
        return new Matrix(c, s, -s, c, 0, 0);
    }
}
