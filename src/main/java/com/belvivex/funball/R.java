package com.belvivex.funball;

public final class R {

}
