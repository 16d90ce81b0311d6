package com.tellenix.util
